/*
 * Wraps a single Glide load in a builder: the constructor fixes the target view, the setters
 * record what to load and which transformation to apply, and build starts the load.
 */
package com.mivalio.utility;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideUtil {

    /**
     * Loads an item (a resource id, a URL, ...) through Glide into an ImageView.
     */
    public static class GlideUtilBuilder {
        private final ImageView imageView;
        private Object loadItem;
        private BitmapTransformation transformation;

        public GlideUtilBuilder(ImageView imageView) {
            this.imageView = imageView;
        }

        public GlideUtilBuilder setLoadItem(Object loadItem) {
            this.loadItem = loadItem;
            return this;
        }

        public GlideUtilBuilder setTransformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public void build() {
            // Nothing is loaded until this runs; with(imageView) ties the request to the lifecycle
            // of the view's host.
            Glide.with(imageView).load(loadItem).transform(transformation).into(imageView);
        }
    }
}
