package com.mivalio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @description This class is a Model class for ReferenceId Parent Data
 */
public class ReferenceIdParentData implements Serializable {
    /**
     * Stays null when the JSON has no "result" key, so callers must check before iterating.
     */
    @Expose
    @SerializedName("result")
    private ArrayList<ReferenceIdData> result;

    public ArrayList<ReferenceIdData> getResult() {
        return result;
    }

    public void setResult(ArrayList<ReferenceIdData> result) {
        this.result = result;
    }
}
