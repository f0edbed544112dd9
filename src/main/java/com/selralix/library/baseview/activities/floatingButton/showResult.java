/*
 * Callbacks FabBaseActivity implements to show loaded content or an error.
 */
package com.selralix.library.baseview.activities.floatingButton;

interface showResult {


    void onSuccess();

    void onFailure(String message);

}
