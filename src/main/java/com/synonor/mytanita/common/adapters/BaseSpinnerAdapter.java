/*
 * Adapts a list of strings to a Spinner. The SpinnerType sets the layout for the closed view, and
 * drop-down rows always use single_spinner_dropdown_item. When firstItemIsHint is set, row 0 is
 * drawn in the accent color and cannot be picked. Other drop-down rows use the regular typeface,
 * or bold for selectedPosition. The adapter never updates selectedPosition itself, so callers must
 * pass each selection in through setSelectedPosition. The closed view can take its text from a
 * separate list given to setItems.
 */
package com.synonor.mytanita.common.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.synonor.mytanita.R;
import com.synonor.mytanita.util.TextUtil;

import java.util.List;

public class BaseSpinnerAdapter extends ArrayAdapter<String> {

  /**
   * Each constant carries the layout resource used for the closed spinner view.
   */
  public enum SpinnerType {
    DEFAULT_WHITE(R.layout.single_spinner_item_white),
    DEFAULT_BLACK(R.layout.single_spinner_item_black),
    PROFILE_PICKER(R.layout.single_spinner_tab_profile);

    private int layoutResource;

    SpinnerType(int resource) {
      layoutResource = resource;
    }

    public int getLayoutResource() {
      return layoutResource;
    }
  }

  private boolean firstItemIsHint = true;

  private boolean useBoldTypeface = false;

  private Typeface selectedTypeface;
  private Typeface normalTypeface;

  private int itemColor;

  private int hintColor;

  /**
   * -1 matches no row, so no drop-down row is bold until setSelectedPosition is called.
   */
  private int selectedPosition = -1;
  /**
   * Optional text source read only by getView, at the same position as the adapter data, so it
   * must hold at least getCount() entries.
   */
  private List<String> items;

  public BaseSpinnerAdapter(Context context, List<String> objects) {
    this(context, SpinnerType.DEFAULT_WHITE, objects);
  }

  public void replaceItems(String... newItems) {
    clear();
    addAll(newItems);
    notifyDataSetChanged();
  }

  @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
    View view = super.getDropDownView(position, convertView, parent);
    // The cast assumes the drop-down row's root view is a TextView.
    TextView tv = (TextView) view;
    if (tv != null) {

      if (firstItemIsHint && position == 0) {
        tv.setTextColor(hintColor);
      } else {
        tv.setTypeface(position == selectedPosition ? selectedTypeface : normalTypeface);
        tv.setTextColor(itemColor);
      }
    }

    return view;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View v = super.getView(position, convertView, parent);

    TextView tv = v.findViewById(android.R.id.text1);

    if (tv != null) {
      // When setItems was given a list, its text replaces the adapter's own text in the closed
      // view.
      if (items != null) {
        tv.setText(items.get(position));
      }

      // Bolds the closed view's text; drop-down rows follow selectedPosition instead.
      if (useBoldTypeface) {
        tv.setTypeface(selectedTypeface);
      }
    }
    return v;
  }

  @Override public boolean isEnabled(int position) {
    // Row 0 cannot be chosen from the drop-down while it serves as the hint.
    return !(firstItemIsHint && position == 0);
  }

  public BaseSpinnerAdapter(Context context, SpinnerType type, List<String> objects) {
    // The three-argument form always treats row 0 as a hint.
    this(context, type, objects, true);
  }

  public BaseSpinnerAdapter(Context context, SpinnerType type, List<String> objects, boolean firstItemIsHint) {
    super(context, type.getLayoutResource(), objects);
    setDropDownViewResource(R.layout.single_spinner_dropdown_item);

    normalTypeface = TextUtil.Companion.getRegularTypeface(context);
    selectedTypeface = TextUtil.Companion.getBoldTypeface(context);

    hintColor = ContextCompat.getColor(context, R.color.colorAccent);
    itemColor = ContextCompat.getColor(context, R.color.colorEditTextColor);

    this.firstItemIsHint = firstItemIsHint;
  }

  public void setUseBoldTypeface(boolean useBoldTypeface) {
    this.useBoldTypeface = useBoldTypeface;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public void setItems(List<String> items) {
    this.items = items;
  }
}
