/*
 * Keeps one slider page's SliderBinding and hands its root to the library holder, so
 * onBindViewHolder can reach every view of the page.
 */
package app.adapter;

import app.binding.SliderBinding;
import com.smarteist.autoimageslider.SliderViewAdapter;

public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
  public final SliderBinding binding;

  public SliderViewHolder(SliderBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
