package com.elvidex.landmgmt.searching;

/**
 * Holds one district row; toString gives the name shown in the district spinner.
 */
public class DistrictModel {
    int id;
    int stateId;
    String name;

    public DistrictModel() {
    }

    public DistrictModel(int id, int stateId, String name) {
        this.id = id;
        this.stateId = stateId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getStateId() {
        return stateId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
