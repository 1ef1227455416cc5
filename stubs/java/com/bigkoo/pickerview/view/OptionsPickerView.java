/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.view.OptionsPickerView), which the
 * registry does not serve. Up to three wheels of options: linked (setPicker: the second wheel
 * shows the list that belongs to the first wheel's row) or not (setNPicker: three free lists);
 * confirming hands the three chosen rows to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];
    private List<List<T>> linkedOptions2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            wheels[i] = addWheel();
            wheels[i].setCyclic(options.optionCyclic[i]);
            wheels[i].setLabel(options.optionLabels[i]);
            wheels[i].setVisibility(WheelView.GONE);
        }
        wheels[0].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkedOptions2 != null) {
                    showLinked(index, wheels[1].getCurrentItem());
                }
            }
        });
    }

    /** One wheel. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** Two linked wheels: options2Items.get(i) are the rows under row i of the first. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        linkedOptions2 = options2Items;
        fill(wheels[0], options1Items);
        fill(wheels[2], null);
        int[] select = mPickerOptions.selectOptions;
        wheels[0].setCurrentItem(select[0]);
        if (linkedOptions2 != null) {
            showLinked(wheels[0].getCurrentItem(), select[1]);
        } else {
            fill(wheels[1], null);
        }
    }

    private void showLinked(int option1, int option2) {
        List<T> items = option1 >= 0 && option1 < linkedOptions2.size() ? linkedOptions2.get(option1) : null;
        fill(wheels[1], items);
        wheels[1].setCurrentItem(option2);
    }

    /** Up to three wheels that do not depend on each other; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkedOptions2 = null;
        fill(wheels[0], options1Items);
        fill(wheels[1], options2Items);
        fill(wheels[2], options3Items);
        applySelectOptions();
    }

    private static <T> void fill(WheelView wheel, List<T> items) {
        if (items == null) {
            wheel.setAdapter(null);
            wheel.setVisibility(WheelView.GONE);
        } else {
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            wheel.setVisibility(WheelView.VISIBLE);
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.selectOptions = new int[]{option1, option2, option3};
        applySelectOptions();
    }

    private void applySelectOptions() {
        int[] select = mPickerOptions.selectOptions;
        wheels[0].setCurrentItem(select[0]);
        if (linkedOptions2 != null) {
            showLinked(wheels[0].getCurrentItem(), select[1]);
        } else {
            wheels[1].setCurrentItem(select[1]);
        }
        wheels[2].setCurrentItem(select[2]);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
        }
    }
}
