/*
 * Turns a list of appsModel entries into rows that show the app name, a logo loaded by Glide, and
 * a click action that opens the entry's link with ACTION_VIEW. The list is kept by reference, so
 * getItemCount and each bind read its current contents. Each view holder finds its views once and
 * enables the name's selected state when it is created.
 */
package video.downloader.best.status.video.localads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import video.downloader.best.status.video.R;

public class appAdapter extends RecyclerView.Adapter<appAdapter.AppViewHolder> {
    /**
     * Kept by reference, not copied, so it shares storage with the caller.
     */
    List<appsModel> list;
    Activity activity;
    public appAdapter(List<appsModel> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {

        holder.tvName.setText(list.get(position).app_name);

        // The logo field is a relative path appended to a fixed base URL. For example, "img/a.png"
        // becomes the base followed by "img/a.png", and the placeholder drawable shows until the
        // load finishes.
        Glide.with(activity).asBitmap().load("https://ads-api.example/adsm/" + list.get(position).app_logo).placeholder(R.drawable.logo).centerCrop().into(holder.imgLogo);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The link string is parsed as a URI, and whatever app handles that scheme
                    // receives the VIEW intent.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).app_link)));
                } catch (ActivityNotFoundException anfe) {
                    // The system's chooser always opens, and says so when no app takes the link.
                    activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).app_link)), null));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imgLogo;

        public AppViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.appname);
            // TextView marquee scrolling only runs while the view is selected, so this enables it
            // if the row layout uses marquee ellipsizing.
            tvName.setSelected(true);
            imgLogo = itemView.findViewById(R.id.appicon);

        }



    }
}
