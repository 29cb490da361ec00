package app.dialog;

/**
 * Adds an unlock notification for the piece at the given index.
 */
public interface PieceUnlockCallback extends PieceCallback {

    void onPieceUnlock(int index);

}
