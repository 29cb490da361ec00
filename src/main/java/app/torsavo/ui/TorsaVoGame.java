/*
 * Lazily created single GameBase whose only override returns the fixed game id "colorLine".
 */
package app.torsavo.ui;

import app.game.GameBase;

public class TorsaVoGame extends GameBase {
    private static TorsaVoGame instance;

    public static TorsaVoGame getInstance() {
        if (instance == null) {
            instance = new TorsaVoGame();
        }
        return instance;
    }

    @Override
    public String getGameId() {
        return "colorLine";
    }

}
