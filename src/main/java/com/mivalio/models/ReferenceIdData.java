package com.mivalio.models;

import java.io.Serializable;

/**
 * @description This class is a Model class for Reference ID Data
 */
public class ReferenceIdData implements Serializable {
    /**
     * With no SerializedName annotations, Gson matches these field names to JSON keys when this
     * class is read inside ReferenceIdParentData, so renaming a field changes the key it reads.
     */
    private String refId,refName;
    private int refLogo;
    private boolean isSelected;

    /**
     * Constructor
     */
    public ReferenceIdData(String refName, int refLogo, String refId, boolean isSelected){
        this.refId = refId;
        this.refLogo = refLogo;
        this.isSelected = isSelected;
        this.refName = refName;
    }

    /**
     * This method is used for getting the Reference ID
     */
    public String getRefId() {
        return refId;
    }

    /**
     * This method is used for setting the Reference ID
     */
    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * This method is used for getting the Reference Logo
     */
    public int getRefLogo() {
        return refLogo;
    }

    /**
     * This method is used for setting the Reference Logo
     */
    public void setRefLogo(int refLogo) {
        this.refLogo = refLogo;
    }

    /**
     * This method is used for getting the Reference Name
     */
    public String getRefName() {
        return refName;
    }

    /**
     * This method is used for setting the Reference Name
     */
    public void setRefName(String refName) {
        this.refName = refName;
    }

    /**
     * This method is used for getting the Selection Status
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * This method is used for setting the Selection Status
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
