/*
 * Feeds a list of TestUser records into an auto image slider. onCreateViewHolder inflates
 * slider_item and the view holder caches its image and text views, onBindViewHolder fills them for
 * one position and sets a tap handler, and getCount sizes the slider from that same list.
 */
package video.downloader.best.status.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class SliderAdapterExample extends
        SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    Context context;
    List<TestUser> mSliderItems;

    public SliderAdapterExample(Context context, List<TestUser> list) {

        this.context = context;
        mSliderItems = list;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // With a null parent, the layout_* attributes on the root of slider_item are not applied
        // to any parent.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(final SliderAdapterVH viewHolder, int position) {


        // position must lie between 0 and size minus 1 of the list passed to the constructor.
        final TestUser sliderItem = mSliderItems.get(position);

        viewHolder.banner_txt.setText(sliderItem.getTxt());

        // Glide ties the request to itemView and scales the image to fit inside the view while
        // keeping its aspect ratio.
        Glide.with(viewHolder.itemView)
                .load(sliderItem.getBnimg())
                .fitCenter()
                .into(viewHolder.imageViewBackground);

        // The listener captures this position's sliderItem, and binding the holder again replaces
        // it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tap animation is loaded from an anim resource id.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading);
                viewHolder.itemView.startAnimation(animation);

                // The link goes straight into Uri.parse and an ACTION_VIEW intent; if no app
                // handles it, startActivity throws ActivityNotFoundException, which is not caught
                // here.
                String link = sliderItem.getLink();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(link));
                context.startActivity(browserIntent);
            }
        });

    }

    @Override
    public int getCount() {

        // Uses the same list as onBindViewHolder, so positions and count stay in step.
        return mSliderItems.size();
    }

    /**
     * Holder fields are set once in the constructor and read on every bind.
     */
    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        TextView banner_txt;


        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            banner_txt = itemView.findViewById(R.id.tv_auto_image_slider);

            this.itemView = itemView;
        }
    }
}
