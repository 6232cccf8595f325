// Stand-in for Play In-App Review (com.google.android.play:review): ReviewInfo, the ticket for one
// review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
