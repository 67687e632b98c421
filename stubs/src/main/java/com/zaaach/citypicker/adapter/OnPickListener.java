/*
 * Stand-in for the CityPicker library: told which city was picked (and its row), that the user
 * asked to locate again, or that the picker was closed without a pick.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
