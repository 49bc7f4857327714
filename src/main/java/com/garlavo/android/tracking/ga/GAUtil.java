/*
 * Holds GA-specific parameter checks; checkGAEvent runs the shared map validation with the GA
 * tracker's log tag, so its log lines are grouped under "GA_Tracker".
 */
package com.garlavo.android.tracking.ga;

import com.garlavo.android.tracking.core.tracker.NLTrackerUtil;

import java.util.Map;

class GAUtil {
    /**
     * 处理JS解析后的参数
     */
    static class GAParamsUtil extends NLTrackerUtil.NLTrackerParamUtil {

        private static final String TAG_EVENT = "GA_Tracker";
        private static final String TAG_MEDIA = "GA_MediaTracker";

        static boolean checkGAEvent(Map<String, String> params, Map<String, Object> nlParams) {
            return checkParamsMapValid(TAG_EVENT, TAG_MEDIA, params, nlParams);
        }
    }
}
