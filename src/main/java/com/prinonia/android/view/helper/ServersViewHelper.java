/*
 * Static helpers that turn servers into display strings and apply server state to views: number,
 * load and country labels, flag images resolved by resource name, layout width, and switch colors
 * for connected versus disconnected. None keep state; each reads strings and resources through
 * ApplicationContextHolder or the generated R class.
 */
package com.prinonia.android.view.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinonia.android.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.model.Country;
import com.brimerex.android.model.Server;

import java.lang.reflect.Field;
import java.util.Objects;

public class ServersViewHelper {

    public static String getServerNumber(Server server) {
        // A null server yields the literal -1 without the hash sign; otherwise, e.g., number 7
        // becomes #7.
        if (server == null) {
            return  "-1";
        } else {
            return "#" + server.getServerNumber();
        }
    }

    public static String getLoadForServer(Server server) {
        if (server == null) {
            return "";
        } else {
            // intValue() drops any fraction, so a load of 45.8 shows as the load label followed by
            // 45%.
            return ApplicationContextHolder.getString(R.string.server_holder_load) + " " + server.getLoad().intValue() + "%";
        }
    }

    public static String getServerCountryName(Server server, Boolean isConnected) {
        // Passes a null vertical, which the three-argument form treats as false, giving a single
        // line.
        return getServerCountryName(server, isConnected, null);
    }

    public static String getServerCountryName(Server server, Boolean isConnected, Boolean vertical) {
        StringBuilder serverCountryNameBuilder = new StringBuilder();

        if (server == null) {
            serverCountryNameBuilder.append("");
        } else if (!isConnected) {
            serverCountryNameBuilder
                    .append(" ")
                    .append(server.getTags().getLocationInfo().getCountry().getName());
        } else {
            serverCountryNameBuilder
                    .append(ApplicationContextHolder.getContext().getResources()
                            .getString(R.string.dashboard_fragment_connected_prefix))
                    .append(vertical != null && vertical ? "\n" : " ")
                    .append(server.getTags().getLocationInfo().getCountry().getName())
                    .append(" #")
                    .append(server.getServerNumber());
        }

        return serverCountryNameBuilder.toString();
    }

    public static void getServerFlag(ImageView imageView, Country country) {
        Objects.requireNonNull(imageView, "imageView is marked non-null but is null");
        Objects.requireNonNull(country, "country is marked non-null but is null");
        // The lowercased country code names a drawable, e.g. DE gives flag_de.
        String resId = "flag_" + country.getCode().toLowerCase();
        imageView.setImageResource(getImageResId(resId));
    }

    public static void getServerFlag(ImageView imageView, Server server) {
        Objects.requireNonNull(imageView, "imageView is marked non-null but is null");
        // A null server leaves the ImageView's current image untouched.
        if (server == null) return;
        getServerFlag(imageView, server.getTags().getLocationInfo().getCountry());
    }

    public static void setCustomWidth(View view, float width) {
        Objects.requireNonNull(view, "view is marked non-null but is null");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The cast truncates, so 120.9 becomes 120 pixels; setLayoutParams is needed for the view
        // to apply the change.
        layoutParams.width = (int)width;
        view.setLayoutParams(layoutParams);
    }

    public static void setSwitchBackground(SwitchButton switchButton, Boolean isConnected) {
        Objects.requireNonNull(switchButton, "switchButton is marked non-null but is null");
        // A null state counts as disconnected.
        if (isConnected == null || !isConnected) {
            switchButton.setBackColorRes(R.color.switch_background_disconnected);
            switchButton.setThumbDrawableRes(R.drawable.circle_border_disconnected);
        } else {
            switchButton.setBackColorRes(R.color.switch_background_connected);
            switchButton.setThumbDrawableRes(R.drawable.circle_border_connected);
        }
    }

    // Looks up a drawable by name, falling back to the launcher icon when it is missing
    private static int getImageResId(String sDrawableName) {
        int resId;

        //noinspection CatchMayIgnoreException
        try {
            Field res = R.drawable.class.getDeclaredField(sDrawableName);
            // The field is static, so the object passed to getInt is ignored; a missing name
            // throws and falls through to the catch.
            resId = res.getInt(res);
        } catch (Exception e) {
            resId = R.mipmap.ic_launcher;
        }

        return resId;
    }
}
