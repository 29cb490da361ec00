package app.dialog;

/**
 * Adds a delete action, called from the delete button of a deletable piece.
 */
public interface PieceUnlockCallback extends PieceCallback {

    void onPieceDelete(int index);

}
