/*
 * Reads and writes values through an Android Parcel, grouped into keyed blocks that each begin
 * with an int length and an int key. Writers open a block with startHeader, which first closes the
 * previous one, and finishHeader goes back to fill in its length; readers step over whole blocks
 * with skipToKey and can take a slice bounded by the current block for nested data. Byte arrays
 * carry an extra int length, with -1 meaning null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.collection.KeyedMap;

import java.lang.reflect.Method;

public class ParcelStream extends ParcelBase {

    public ParcelStream(Parcel parcel) {
        // Covers the parcel from its current position to its data size, with an empty prefix and
        // fresh method and class maps.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new KeyedMap<String, Method>(), new KeyedMap<String, Method>(), new KeyedMap<String, Class>());
    }

    public final Parcel parcel;
    public final int start;
    public final int end;
    /**
     * Parcel offset of the next block header to read; after skipToKey it marks the end of the
     * block just stepped over.
     */
    public int pos;
    public final String prefix;

    public ParcelStream(Parcel parcel, int start, int end, String prefix, KeyedMap<String, Method> writeMethods, KeyedMap<String, Method> readMethods, KeyedMap<String, Class> classMap) {
        super(writeMethods, readMethods, classMap);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        pos = start;
        this.prefix = prefix;
    }

    /**
     * Maps each header key to the parcel offset of its length int, so finishHeader can return to
     * it.
     */
    public final SparseIntArray keyPositions = new SparseIntArray();
    public int openBlockKey = -1;
    /**
     * Key of the last header read, or -1 before any.
     */
    public int currentKey = -1;

    @Override
    public void startHeader(int headerKey) {
        finishHeader();
        openBlockKey = headerKey;
        keyPositions.put(headerKey, parcel.dataPosition());
        // A placeholder length of 0, filled in by finishHeader.
        writeInt(0);
        writeInt(headerKey);
    }

    @Override
    public void finishHeader() {
        if (openBlockKey < 0) return;
        int blockStart = keyPositions.get(openBlockKey);
        int newPos = parcel.dataPosition();
        // go back and fill in the length of the finished block
        parcel.setDataPosition(blockStart);
        // The length counts from the length int itself, so it includes both header ints: a block
        // with one int of payload is 12 bytes.
        parcel.writeInt(newPos - blockStart);
        parcel.setDataPosition(newPos);
    }

    @Override
    public ParcelBase createSlice() {
        // The slice starts at the current read position and ends at pos, the end of the block last
        // stepped over, or at this stream's end when none has been read; it shares the parcel and
        // maps and indents the prefix by two spaces.
        return new ParcelStream(parcel, parcel.dataPosition(), pos == start ? end : pos, prefix + "  ", writeMethods, readMethods, classMap);
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public byte[] readByteArray() {
        int len = parcel.readInt();
        // Any negative length reads back as null, matching the -1 written for a null array.
        if (len < 0) return null;
        byte[] arr = new byte[len];
        parcel.readByteArray(arr);
        return arr;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeCharSequence(CharSequence seq) {
        TextUtils.writeToParcel(seq, parcel, 0);
    }

    @Override
    public void writeByteArray(byte[] arr) {
        if (arr != null) {
            parcel.writeInt(arr.length);
            parcel.writeByteArray(arr);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public boolean skipToKey(int key) {
        while (true) {
            if (pos >= end) {
                return currentKey == key;
            }
            if (currentKey == key) {
                return true;
            }
            // Keys are compared as decimal strings, so the early stop works only when blocks are
            // written in that order: 10 sorts before 9, so a search for 9 keeps going past 10,
            // while a search for 10 stops at 2.
            if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            // Each step reads the header at pos and moves pos past the whole block, which leaves
            // the parcel right after the key, at the block's payload.
            parcel.setDataPosition(pos);
            int len = parcel.readInt();
            currentKey = parcel.readInt();
            pos += len;
        }
    }
}
