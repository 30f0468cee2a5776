/*
 * Binds four parallel string lists to card rows of a RecyclerView: each card shows the title,
 * description and date at one index, and the days list at that index picks its background colour.
 * onCreateViewHolder inflates the card layout and uses the two-argument holder constructor, which
 * looks up the child views; onBindViewHolder sets the colour, restarts a fade-and-slide animation
 * and fills the texts. The item count comes from the first list, so the other three must be at
 * least as long.
 */
package com.elvidex.landmgmt.common_classes;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvidex.landmgmt.R;

import java.util.List;

//creating class for assigning values to cards and other view items of recycle view
public class RVAdapter extends RecyclerView.Adapter<RVAdapter.PersonViewHolder> {

    /**
     * Caches the card's child views; only the two-argument constructor looks them up, the
     * one-argument constructor leaves them null.
     */
    public class PersonViewHolder extends RecyclerView.ViewHolder {

        CardView cv;
        TextView tvTitle,tvDescription,tv_date;
        ImageView ivBlogImg;
        public View view;
        LinearLayout ll_cardview;

        public PersonViewHolder(View itemView) {
            super(itemView);
        }

        RVAdapter rva = new RVAdapter();
        PersonViewHolder(View itemView, int chk) {
            super(itemView);
            view = itemView;
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            ll_cardview = (LinearLayout) itemView.findViewById(R.id.ll_cardview);
        }
    }

    /**
     * The lists are stored as passed, so entries added to them later show up after the adapter is
     * notified.
     */
    List<String> arrlist,arrdesc,arrtime,arrDays;
    Activity activity;
    public int chk=0;
    public RVAdapter(){
    }

    //constructor of RVAdapter
    public RVAdapter(List<String> arrlist, List<String> arrdesc, List<String> arrtime,List<String> arrDays,Activity activity ){
        this.arrlist = arrlist;
        this.arrdesc = arrdesc;
        this.arrtime = arrtime;
        this.arrDays = arrDays;
        this.activity = activity;
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_cardview, viewGroup, false);
        PersonViewHolder pvh = new PersonViewHolder(v, chk);
        return pvh;
    }

    @Override
    public void onBindViewHolder(PersonViewHolder personViewHolder, final int i) {

        // Values "1" to "6" each select a colour, and anything else, including "" from a missing
        // key, removes the background. Every branch sets the background so a recycled card never
        // keeps the colour of the row it showed before.
        switch (arrDays.get(i)){
            case "1":
                personViewHolder.ll_cardview.setBackgroundColor(activity.getResources().getColor(R.color.color2));
                break;
            case "2":
                personViewHolder.ll_cardview.setBackgroundColor(activity.getResources().getColor(R.color.color1));
                break;
            case "3":
                personViewHolder.ll_cardview.setBackgroundColor(activity.getResources().getColor(R.color.color3));
                break;
            case "4":
                personViewHolder.ll_cardview.setBackgroundColor(activity.getResources().getColor(R.color.color4));
                break;
            case "5":
                personViewHolder.ll_cardview.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                break;
            case "6":
                personViewHolder.ll_cardview.setBackgroundColor(activity.getResources().getColor(R.color.colorBackground));
                break;
            default:
                personViewHolder.ll_cardview.setBackground(null);
                break;
        }

        // Runs on every bind, so recycled cards also animate in when scrolled into view.
        animate(personViewHolder.ll_cardview,i);
        personViewHolder.tvTitle.setText(arrlist.get(i));
        personViewHolder.tvDescription.setText(arrdesc.get(i));
        personViewHolder.tv_date.setText(arrtime.get(i));
    }

    @Override
    public int getItemCount() {
        return arrlist.size();
    }

    /**
     * Cancels any running animation on the recycled view, puts it 100 pixels lower and fully
     * transparent, then moves it into place over 300 ms. The start delay is min(pos, 5) * 100 ms:
     * position 0 starts at once, position 3 waits 300 ms and position 12 waits only 500 ms, so
     * rows far down never wait long.
     */
    private void animate(View view,int pos){
        view.animate().cancel();
        view.setTranslationY(100.0f);
        view.setAlpha(0.f);
        view.animate()
                .alpha(1.0f)
                .translationY(0)
                .setDuration(300)
                .setStartDelay(Math.min(pos, 5)*100);
    }
}
