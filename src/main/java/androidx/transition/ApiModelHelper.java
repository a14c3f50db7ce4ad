/*
 * Builds fresh builders for the Android ad services request types (ad selection, custom audiences,
 * measurement deletion, web source and trigger registration, and topics), and casts plain objects
 * to the topics types. Every method is static and stateless, so they can be called in any order,
 * and each builder factory returns a new builder on every call.
 */
package androidx.transition;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.common.AdData;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.net.Uri;

import java.util.List;

/**
 * Declared final so it cannot be subclassed; every member is static, so no instance is needed.
 */
public final class ApiModelHelper {

    /**
     * The four noOp methods have empty bodies, so calling any of them has no effect.
     */
    public static void noOp() {
    }

    public static void noOp2() {
    }

    public static void noOp3() {
    }

    public static void noOp4() {
    }

    public static AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static JoinCustomAudienceRequest.Builder newJoinCustomAudienceRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static LeaveCustomAudienceRequest.Builder newLeaveCustomAudienceRequestBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }

    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    /**
     * The Uri goes straight to the builder constructor, so any check on it is left to
     * WebSourceParams.Builder.
     */
    public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    /**
     * The raw List type means element types are not checked at compile time here; the list and the
     * top-origin Uri pass unchanged to the builder.
     */
    public static WebSourceRegistrationRequest.Builder newWebSourceRegistrationRequestBuilder(List webSourceParamsList, Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(webSourceParamsList, topOriginUri);
    }

    public static WebTriggerParams.Builder newWebTriggerParamsBuilder(Uri registrationUri) {
        return new WebTriggerParams.Builder(registrationUri);
    }

    /**
     * Like the web source variant, the raw List and the destination Uri are handed on unchecked.
     */
    public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationRequestBuilder(List webTriggerParamsList, Uri destination) {
        return new WebTriggerRegistrationRequest.Builder(webTriggerParamsList, destination);
    }

    public static GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * An object of another type throws ClassCastException, while null passes the cast and comes
     * back as null; the two casts below behave the same way.
     */
    public static GetTopicsResponse castToGetTopicsResponse(Object object) {
        return (GetTopicsResponse) object;
    }

    public static Topic castToTopic(Object object) {
        return (Topic) object;
    }

    public static TopicsManager castToTopicsManager(Object object) {
        return (TopicsManager) object;
    }

    /**
     * Returns the class literal itself without creating any TopicsManager.
     */
    public static Class topicsManagerClass() {
        return TopicsManager.class;
    }
}
