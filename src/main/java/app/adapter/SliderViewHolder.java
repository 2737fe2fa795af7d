package app.adapter;

import app.binding.SliderBinding;
import app.slider.BaseSliderViewHolder;

public final class SliderViewHolder extends BaseSliderViewHolder {
  public final SliderBinding binding;

  public SliderViewHolder(SliderBinding binding) {
    // The base holder gets the binding's root view; the binding is kept for access to its child
    // views.
    super(binding.root);
    this.binding = binding;
  }
}
