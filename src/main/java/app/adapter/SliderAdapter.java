package app.adapter;

import app.slider.BaseSliderAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class SliderAdapter extends BaseSliderAdapter {
  public final ArrayList items = new ArrayList<>();

  public Function2 actionListener;

  @Override
  public final int getItemCount() {
    // Count follows items directly; an empty list gives zero items.
    return this.items.size();
  }
}
