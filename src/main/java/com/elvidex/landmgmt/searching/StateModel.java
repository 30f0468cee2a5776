package com.elvidex.landmgmt.searching;

/**
 * Holds one state row; toString gives the name shown in the state spinner.
 */
public class StateModel {
    int id;
    String name;

    public StateModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
