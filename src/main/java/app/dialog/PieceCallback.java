/*
 * Lets a piece list query selection and report clicks by position.
 */
package app.dialog;

public interface PieceCallback {
    boolean isPieceSelected(int index);

    void onPieceClick(int index);

}
