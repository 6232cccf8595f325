package app.ads;

import com.soldetra.cryptotradingacademy.feature.local.models.ProfileEntity;
import com.soldetra.cryptotradingacademy.feature.local.models.UserRatingEntity;

import app.model2.Profile;
import app.model2.RatingValue;

import kotlin.jvm.functions.Function1;

/**
 * Turns a stored entity back into its model: kind 0 a ProfileEntity into a Profile, kind 1 a
 * UserRatingEntity into a RatingValue.
 */
public final class FlowCallback implements Function1<Object, Object> {
    public final FlowHub owner;
    public final int kind;

    public FlowCallback(FlowHub owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object entity) {
        if (this.kind == 0) {
            ProfileEntity profile = (ProfileEntity) entity;
            return new Profile(profile.getEmail(), profile.getUsername(), profile.getLevel(), profile.getAnonymous(),
                    profile.getPhotoUrl(), profile.getCreateDate());
        }
        return new RatingValue(((UserRatingEntity) entity).getRating());
    }
}
