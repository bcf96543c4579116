/*
 * Sugar ORM record for one game: its name, its player count as text, and its creation date and
 * time as formatted strings. It also holds the row id of a GameMaster. AddPriceActivity builds it
 * with the four-argument constructor, saves it to get a row id, sets gameMasterId and saves it
 * again. That row id is then written into each HousiePrice whose game id is still 0. isDeclared is
 * @Ignore, so it is never stored.
 */
package com.melvoria.common.db.housie;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

/**
 * The type MelvoRia
 */
public class MelvoRia extends SugarRecord {

    /**
     * Stays null in the stored row until AddPriceActivity sets it and saves the game a second
     * time.
     */
    Long gameMasterId;

    String gameName;

    String gameDate;
    String gameTime;
    String gameList;
    String gameLastNumber;
    String gamePlayers;

    @Ignore
    Boolean isDeclared;

    /**
     * Instantiates a new MelvoRia.
     */
    public MelvoRia() {
    }

    /**
     * Instantiates a new Game.
     *
     * @param gameName      the game name
     * @param gameDate      the game date
     * @param gameTime      the game time
     * @param gamePlayers   the game no of players
     */
    public MelvoRia(String gameName, String gameDate, String gameTime, String gamePlayers) {
        // gameList, gameLastNumber and gameMasterId are left null by this constructor.
        this.gameName = gameName;
        this.gameDate = gameDate;
        this.gameTime = gameTime;
        this.gamePlayers = gamePlayers;
    }


    public Long getGameMasterId() {
        return gameMasterId;
    }

    public void setGameMasterId(Long gameMasterId) {
        this.gameMasterId = gameMasterId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameDate() {
        return gameDate;
    }

    public void setGameDate(String gameDate) {
        this.gameDate = gameDate;
    }

    public String getGameTime() {
        return gameTime;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public String getGameList() {
        return gameList;
    }

    public void setGameList(String gameList) {
        this.gameList = gameList;
    }

    public String getGameLastNumber() {
        return gameLastNumber;
    }

    public void setGameLastNumber(String gameLastNumber) {
        this.gameLastNumber = gameLastNumber;
    }

    public String getGamePlayers() {
        return gamePlayers;
    }

    public void setGamePlayers(String gamePlayers) {
        this.gamePlayers = gamePlayers;
    }
}
