// Stand-in for the app store's in-app review service (not rebuilt): what a review flow needs.
package com.google.android.play.core.review;

public class ReviewInfo {
}
