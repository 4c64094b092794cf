/*
 * Feeds a ListView of share targets: each ResolveInfo in the list given to the constructor becomes
 * one row, and getView loads that row's icon and label through the PackageManager each time the
 * row is bound. A row view is inflated from share_adapter_list only when the ListView offers no
 * recycled one, and a row's id is just its position.
 */
package brinoria.vishnu.puranam.tamil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Lists the apps that can take a share: each row shows the app's icon and name.
 */
public class Adapters extends BaseAdapter {
    Context context;
    PackageManager packageManager;
    List<ResolveInfo> listApp;

    public Adapters(Context context, PackageManager packageManager, List<ResolveInfo> listApp) {
        this.context = context;
        this.packageManager = packageManager;
        // The list is kept by reference, so getCount and getView follow any later change to it;
        // such a change still needs notifyDataSetChanged before the ListView redraws.
        this.listApp = listApp;
    }

    @Override
    public int getCount() {
        return listApp.size();
    }

    @Override
    public Object getItem(int position) {
        return listApp.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.share_adapter_list, parent, false);
        }
        ResolveInfo info = listApp.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_logo)).setImageDrawable(info.loadIcon(packageManager));
        ((TextView) convertView.findViewById(R.id.tv_app_name)).setText(info.loadLabel(packageManager));
        return convertView;
    }
}
