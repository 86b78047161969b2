// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): the app only
// declares a field of this type and never builds one.
package com.bigkoo.pickerview.view;

public class OptionsPickerView {
}
