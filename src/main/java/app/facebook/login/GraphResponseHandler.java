/*
 * Handles a Graph API response according to an integer action code fixed at construction. Each
 * code treats the untyped target differently: code 0 copies token-refresh fields into a
 * RefreshResult, and code 2 fills the login fragment's view model from a profile and then starts
 * social login. Code 3 sends instrument data, and any other code sends a list of report items;
 * both happen only when the server reports success. The target's runtime type must match the code,
 * or the cast throws ClassCastException. Every throwable, including a checked JSONException from
 * getString in code 2, is rethrown unchecked through sneakyThrow.
 */
package app.facebook.login;

import app.binding.LoginBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginViewModel;
import com.facebook.FacebookRequestError;

import crashreport.ReportItem;

import instrument.InstrumentData;

import app.login.LoginListener;

import media.route.convert.RefreshResult;

import reporting.ReportSender;

import kotlin.jvm.internal.Intrinsics;

import ui.ViewUtils;

import util.BundleHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphResponseHandler implements GraphResponseCallback {
    /**
     * Selects the branch in onGraphResponse; codes other than 0, 2 and 3 take the default branch.
     */
    public final int action;

    /**
     * Cast to a different type in each branch, so it must agree with action.
     */
    public final Object target;

    public GraphResponseHandler(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onGraphResponse(GraphResponse response) {
        try {
            // Only codes 3 and the default consult the error; codes 0 and 2 ignore it.
            FacebookRequestError error = response.error;
            JSONObject json = response.json;
            switch (this.action) {
                case 0: {
                    RefreshResult refreshResult = (RefreshResult) this.target;
                    Intrinsics.checkNotNullParameter(refreshResult, "$refreshResult");
                    // A null body leaves the RefreshResult untouched. Missing keys fall back to
                    // the opt defaults (0 for the numbers, "" for the token), except graph_domain,
                    // which is given an explicit null fallback.
                    if (json != null) {
                        refreshResult.accessToken = json.optString("access_token");
                        refreshResult.expiresAt = json.optInt("expires_at");
                        refreshResult.expiresIn = json.optInt("expires_in");
                        refreshResult.dataAccessExpirationTime = json.optLong("data_access_expiration_time");
                        refreshResult.graphDomain = json.optString("graph_domain", null);
                    }
                    return;
                }
                case 2: {
                    LoginListener listener = (LoginListener) this.target;
                    // A null listener makes this branch a silent no-op.
                    if (listener != null) {
                        int i = LoginFragment.REQUEST_CODE;
                        LoginFragment fragment = listener.fragment;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        // Reads response.jsonObject, unlike the other branches, which read
                        // response.json.
                        JSONObject jSONObject = response.jsonObject;
                        if (jSONObject != null) {
                            String string = jSONObject.has("id") ? jSONObject.getString("id") : null;
                            String string2 = jSONObject.has("first_name") ? jSONObject.getString("first_name") : null;
                            String string3 = jSONObject.has("last_name") ? jSONObject.getString("last_name") : null;
                            // Missing name parts become empty strings so that join always receives
                            // two non-null values.
                            if (string2 == null) {
                                string2 = "";
                            }
                            if (string3 == null) {
                                string3 = "";
                            }
                            String fullName = BundleHelper.join(string2, " ", string3);
                            LoginViewModel viewModel = fragment.getViewModel();
                            viewModel.socialId = string != null ? string : "";
                            LoginViewModel emailModel = fragment.getViewModel();
                            // Fall back to an id-based address when the profile has no e-mail.
                            String email = jSONObject.has("email") ? jSONObject.getString("email") : BundleHelper.appendSuffix(fragment.getViewModel().socialId, "@facebook.com");
                            emailModel.email = email;
                            fragment.getViewModel().provider = "facebook";
                            fragment.getViewModel().fullName = fullName;
                            fragment.getViewModel().photoUrl = "https://graph.facebook.com/" + string + "/picture?type=large";
                            // An empty e-mail shows a message on the fragment's root view and
                            // skips login.
                            if (fragment.getViewModel().email.length() == 0) {
                                ViewUtils.showMessage(R.string.facebook_email_not_found, ((LoginBinding) fragment.binding).root);
                            } else {
                                com.facebook.login.a0_2.j.h().e();
                                // Called only after every view-model field above has been set.
                                fragment.socialLogin();
                            }
                        }
                    }
                    return;
                }
                case 3: {
                    InstrumentData instrumentData = (InstrumentData) this.target;
                    Intrinsics.checkNotNullParameter(instrumentData, "$instrumentData");
                    if (error == null) {
                        try {
                            // Only a literal true for success counts. A null body compares null
                            // with TRUE and is false, and a missing or non-boolean key throws
                            // JSONException, which is caught, so nothing is sent.
                            if (Intrinsics.areEqual(json != null ? Boolean.valueOf(json.getBoolean("success")) : null, Boolean.TRUE)) {
                                ReportSender.send(instrumentData.data);
                            }
                        } catch (JSONException unused) {
                            // Malformed responses are ignored.
                        }
                    }
                    return;
                }
                default: {
                    // Also taken for action 1 and for any other unlisted code.
                    ArrayList validReports = (ArrayList) this.target;
                    Intrinsics.checkNotNullParameter(validReports, "$validReports");
                    if (error == null) {
                        try {
                            if (Intrinsics.areEqual(json != null ? Boolean.valueOf(json.getBoolean("success")) : null, Boolean.TRUE)) {
                                // Each item's data is sent separately, all under the single
                                // success flag.
                                for (ReportItem reportItem : (Iterable<ReportItem>) validReports) {
                                    ReportSender.send(reportItem.data);
                                }
                            }
                        } catch (JSONException unused) {
                            // Malformed responses are ignored.
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the same throwable object, not wrapped, so callers see the original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so nothing is thrown by the cast itself. The
        // declared RuntimeException return lets callers write "throw sneakyThrow(...)", but the
        // method never returns normally.
        throw (T) thrown;
    }
}
