package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.sylnet.dev.ikingpro.R;

import java.util.List;

import org.json.JSONObject;

import text.StringDecoder;

public class NetworkAdapter extends ArrayAdapter {
    public Context context;
    public List<JSONObject> items;

    public View buildView(int pos, ViewGroup viewGroup) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.network_item, viewGroup, false);
        TextView networkNameTextView = view.findViewById(R.id.network_textview);
        TextView servicesTextView = view.findViewById(R.id.networks);
        ImageView networkIconImageView = view.findViewById(R.id.network_icon);
        try {
            JSONObject item = this.items.get(pos);
            networkNameTextView.setText(item.getString(StringDecoder.decode("", "")));
            servicesTextView.setText(item.getString(StringDecoder.decode("", "")));
            // the icon is picked by the first keyword found in this lower-cased value
            String matchText = item.getString(StringDecoder.decode("", "")).toLowerCase();
            if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_wifi);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_etisalat);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_du);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_zain);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_stc);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_mobily);
            } else if (matchText.contains(StringDecoder.decode("", "")) || matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_vivobee);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_vodafone);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_ooredoo);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_dhiraagu);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_lebera);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_jio);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_robi);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_airtel);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_digi);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_starhub);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_imagin);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_whatsapp);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_facebook);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_twitter);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_youtube);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_wechat);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_netflix);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_tiktok);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_bkash);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_deezer);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_etisalat);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_friendi);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_google);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_grameenphone);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_imo);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_instagram);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_jawwy);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_jazz);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_messanger);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_mobitel);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_mtn);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_omantel);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_drago);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_pubg);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_singtel);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_sun);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_telegram);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_telenor);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_teletalk);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_virgin);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_viva);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_viva_kuwait);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_wifi);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_your_freedom);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_zee);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_zong);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_banglalink);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_gp);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_dst);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_globe);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_flexi);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_gmail);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_likee);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_nogod);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_playstore);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_progresif);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_snapchat);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_starhub);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_uber);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_unfone);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_viber);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_video_game);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_zoom);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_stream);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_nos);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_soundcloud);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_vinaphone);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_skype);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_starhub);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_alo);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_du);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_starhub);
            } else if (matchText.contains(StringDecoder.decode("", ""))) {
                networkIconImageView.setImageResource(R.drawable.ic_batelco);
            } else {
                networkIconImageView.setImageResource(R.drawable.ic_launcher);
            }
        } catch (Exception e) {
        }
        return view;
    }

    public NetworkAdapter(Context context, List<JSONObject> objects) {
        super(context, R.layout.network_item, objects);
        this.items = objects;
        this.context = context;
    }

    @Override
    public View getDropDownView(int pos, View convertView, ViewGroup parent) {
        return buildView(pos, parent);
    }

    @Override
    public Object getItem(int pos) {
        return this.items.get(pos);
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        return buildView(pos, viewGroup);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public int getPosition(Object item) {
        return super.getPosition(item);
    }
}
