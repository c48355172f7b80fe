/*
 * Pairs a numeric state with its display string for the picker view. The picker shows stateStr,
 * and the chosen entry's int state goes with it.
 */
package com.solravio.jtg.mggz.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class ProjectStateBean implements IPickerViewData {

    private int state;
    private String stateStr;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    @Override
    public String getPickerViewText() {
        // Returns null if setStateStr was never called, so the picker would show no label.
        return stateStr;
    }
}
