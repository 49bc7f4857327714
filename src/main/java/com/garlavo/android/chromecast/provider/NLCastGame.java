package com.garlavo.android.chromecast.provider;

/**
 * A game to cast, with its two teams.
 */
public class NLCastGame extends NLCastBase {

    private boolean game = true;
    private String awayTeamId;
    private String awayTeamName;
    private String awayTeamLogo;
    private String homeTeamId;
    private String homeTeamName;
    private String homeTeamLogo;
    private boolean sportHomeFirst;
    private int gameState;

    @Override
    protected String getParamsType() {
        return "game";
    }

    @Override
    protected void populate(NLCastProvider provider) {
        provider.setGame(game);
        provider.setAwayTeamId(awayTeamId);
        provider.setAwayTeamName(awayTeamName);
        provider.setAwayTeamLogo(awayTeamLogo);
        provider.setHomeTeamId(homeTeamId);
        provider.setHomeTeamName(homeTeamName);
        provider.setHomeTeamLogo(homeTeamLogo);
        provider.setSportHomeFirst(sportHomeFirst);
        // Stored as text, as NLCastProvider.toGame() reads it.
        provider.putAppDataParams("gameState", String.valueOf(gameState));
    }

    public void setGame(boolean game) {
        this.game = game;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setSportHomeFirst(boolean sportHomeFirst) {
        this.sportHomeFirst = sportHomeFirst;
    }

    public void setGameState(int gameState) {
        this.gameState = gameState;
    }
}
