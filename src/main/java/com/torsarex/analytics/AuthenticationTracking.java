package com.torsarex.analytics;

import com.torsarex.model.user.AuthorizationModel;

/**
 * A destination that is told who the user is once authorization succeeds.
 */
public interface AuthenticationTracking {

    void trackAuthentication(AuthorizationModel authModel);
}
