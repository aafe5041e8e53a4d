/*
 * Records whether device details may go with user feedback and renders them as one line of text.
 * Instances come only from the two static factories, which set both flags to the same value, so
 * the flags always match. getDisclaimedData puts N/A in place of each withheld field and always
 * includes the app version name.
 */
package com.brimerex.android.ui.dto;

import android.os.Build;

import com.brimerex.android.common.context.ApplicationContextHolder;

import java.io.Serializable;

import lombok.Getter;

/**
 * This class is going to be used to store a selected
 * disclaimer options.
 */
@Getter
public class FeedbackDisclaimerDto implements Serializable {

    /**
     * Never null: the factories pass a literal true or false through the private constructor.
     */
    private final Boolean manufacturerAndModel;
    private final Boolean osVersion;

    private FeedbackDisclaimerDto(final Boolean permission) {
        this.manufacturerAndModel = permission;
        this.osVersion = permission;
    }

    /**
     * With the negative instance the result reads "Application version: <name>, OS: N/A,
     * Manufacturer: N/A, Model: N/A, Device: N/A"; with the positive one the Build values and
     * "Android <release>" appear instead.
     */
    public String getDisclaimedData() {
        final String manufacturer = this.manufacturerAndModel
                ? Build.MANUFACTURER
                : "N/A";
        final String model = this.manufacturerAndModel
                ? Build.MODEL
                : "N/A";
        final String device = this.manufacturerAndModel
                ? Build.DEVICE
                : "N/A";
        final String osVersionRelease = "Android " + android.os.Build.VERSION.RELEASE;
        final String disclaimedOsVersion = this.osVersion
                ? osVersionRelease
                : "N/A";
        final String version = ApplicationContextHolder.getVersionName();

        return "Application version: "
                + version
                + ", OS: "
                + disclaimedOsVersion
                + ", Manufacturer: "
                + manufacturer
                + ", Model: "
                + model
                + ", Device: "
                + device;


    }

    public boolean permissionGranted() {
        return manufacturerAndModel || osVersion;
    }

    public static FeedbackDisclaimerDto getPositiveInstance() {
        return new FeedbackDisclaimerDto(true);
    }

    public static FeedbackDisclaimerDto getNegativeInstance() {
        return new FeedbackDisclaimerDto(false);
    }
}
