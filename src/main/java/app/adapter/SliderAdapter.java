/*
 * Supplies the auto image slider with Slider pages. The slider asks getCount for the size of
 * items, has onCreateViewHolder inflate a SliderBinding for each page, and then calls
 * onBindViewHolder, which fills the title and banner. Taps on a page become SliderClickListeners
 * that report back through actionListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SliderBinding;

import coil.Coil;
import coil.request.ImageRequest;

import com.ixrorel.rabbithole.domain.model.Slider;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class SliderAdapter extends SliderViewAdapter<SliderViewHolder> {
  /**
   * Raw list read by getCount and cast to Slider on bind, so an element of any other class throws
   * ClassCastException when its page is bound.
   */
  public final ArrayList items = new ArrayList<>();

  /**
   * Called with a SliderAction and the tapped slider; while it is null, taps on every page do
   * nothing.
   */
  public Function2 actionListener;

  @Override
  public final int getCount() {
    return this.items.size();
  }

  @Override
  public final SliderViewHolder onCreateViewHolder(ViewGroup parent) {
    return new SliderViewHolder(SliderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  /** Watch now and a tap on the slide start watching it; share shares it. */
  @Override
  public final void onBindViewHolder(SliderViewHolder holder, int position) {
    Slider slider = (Slider) items.get(position);
    SliderBinding binding = holder.binding;
    binding.tvSliderTitle.setText(slider.getTitle());
    // Queued on Coil's shared image loader, so the banner reaches ivSliderImage asynchronously
    // after this method returns.
    Coil.imageLoader(binding.root.getContext()).enqueue(new ImageRequest.Builder(binding.root.getContext())
        .data(slider.getBannerImage()).target(binding.ivSliderImage).build());
    binding.btnWatchNow.setOnClickListener(new SliderClickListener(this, slider, 0));
    binding.btnShare.setOnClickListener(new SliderClickListener(this, slider, 1));
    binding.root.setOnClickListener(new SliderClickListener(this, slider, 2));
  }
}
