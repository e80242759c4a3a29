package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.sylnet.dev.ikingpro.R;

import java.io.InputStream;
import java.util.ArrayList;

import text.StringDecoder;

public class ServerAdapter extends ArrayAdapter<String[]> {
    public Context context;

    public ServerAdapter(Context context, ArrayList<String[]> items) {
        super(context, R.layout.server_item, items);
        this.context = context;
    }

    public View buildView(int pos, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.server_item, parent, false);
        TextView typeTextView = view.findViewById(R.id.type);
        TextView servicesTextView = view.findViewById(R.id.servers);
        TextView serverTextView = view.findViewById(R.id.server_textview);
        ImageView iconImageView = view.findViewById(R.id.server_icon);
        String fileName = getItem(pos)[1];
        try {
            InputStream ims = context.getAssets().open(StringDecoder.decode("", "") + fileName);
            iconImageView.setImageDrawable(Drawable.createFromStream(ims, null));
            if (ims != null) {
                ims.close();
            }
        } catch (Exception ex) {
            iconImageView.setImageResource(R.drawable.ic_launcher);
        }
        servicesTextView.setText(getItem(pos)[0]);
        serverTextView.setText(context.getString(R.string.app_name));
        String encodedType;
        String typeKey;
        if (pos == 0) {
            typeTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            encodedType = "dKtCqCpIUw==\n";
            typeKey = "JsoszEUlc4w=\n";
        } else {
            typeTextView.setTextColor(getContext().getResources().getColor(R.color.green));
            encodedType = "PGab\n";
            typeKey = "ai/Ly+wkwAE=\n";
        }
        typeTextView.setText(StringDecoder.decode(encodedType, typeKey));

        return view;
    }

    @Override
    public String[] getItem(int pos) {
        return super.getItem(pos);
    }


    @Override
    public View getDropDownView(int pos, View convertView, ViewGroup parent) {
        return buildView(pos, parent);
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        return buildView(pos, viewGroup);
    }
}
