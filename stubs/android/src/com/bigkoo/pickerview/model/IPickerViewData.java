/* Stands in for com.bigkoo.pickerview.model.IPickerViewData (Android-PickerView, not served): the text an item shows on a wheel. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
