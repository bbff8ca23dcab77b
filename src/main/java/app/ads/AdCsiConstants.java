/*
 * Defines one ApiFeature and exposes it through the single-element csiKeys array.
 */
package app.ads;

import common.ApiFeature;

public abstract class AdCsiConstants {
        public static final ApiFeature additionalVideoCsi = new ApiFeature("additional_video_csi" ,1L);

        public static final ApiFeature[] csiKeys = {additionalVideoCsi};
}
