/*
 * Subclasses Glide's RequestOptions so that chains of option calls keep the AppRequestOptions
 * type: each override calls the parent method and casts its result back. Every cast holds only
 * while the parent returns an object whose runtime class is AppRequestOptions, such as this
 * instance or a clone of it, and throws ClassCastException otherwise.
 */
package app.di;

import android.graphics.Bitmap;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls return this type.
*/
public final class AppRequestOptions
  extends RequestOptions
{
  /**
   * Calls the parent's transform. The result is cast to this type like the other
   * overrides.
   */
  @Override
  public AppRequestOptions transform(Transformation<Bitmap> transformation)
  {
    return (AppRequestOptions) super.transform(transformation);
  }


  @Override
  public AppRequestOptions useAnimationPool(boolean flag)
  {
    return (AppRequestOptions) super.useAnimationPool(flag);
  }


  @Override
  public AppRequestOptions apply(BaseRequestOptions<?> other)
  {
    // Merges the options set on other into this object and returns the result as this type.
    return (AppRequestOptions) super.apply(other);
  }




  @Override
  public AppRequestOptions autoClone()
  {
    return (AppRequestOptions) super.autoClone();
  }


  @Override
  public AppRequestOptions clone()
  {
    return (AppRequestOptions) super.clone();
  }


  @Override
  public AppRequestOptions decode(Class<?> type)
  {
    return (AppRequestOptions) super.decode(type);
  }


  @Override
  public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy)
  {
    return (AppRequestOptions) super.diskCacheStrategy(strategy);
  }


  @Override
  public AppRequestOptions downsample(DownsampleStrategy strategy)
  {
    return (AppRequestOptions) super.downsample(strategy);
  }


  @Override
  public AppRequestOptions error(int value)
  {
    // value is the resource id of the drawable shown when loading fails.
    return (AppRequestOptions) super.error(value);
  }


  @Override
  public AppRequestOptions lock()
  {
    return (AppRequestOptions) super.lock();
  }


  @Override
  public AppRequestOptions optionalCenterCrop()
  {
    return (AppRequestOptions) super.optionalCenterCrop();
  }


  @Override
  public AppRequestOptions optionalCenterInside()
  {
    return (AppRequestOptions) super.optionalCenterInside();
  }


  @Override
  public AppRequestOptions optionalFitCenter()
  {
    return (AppRequestOptions) super.optionalFitCenter();
  }


  @Override
  public AppRequestOptions override(int first, int second)
  {
    // first is the target width and second the height, in pixels, matching Glide's override(width,
    // height).
    return (AppRequestOptions) super.override(first, second);
  }


  @Override
  public AppRequestOptions placeholder(int value)
  {
    // value is the resource id of the drawable shown while loading.
    return (AppRequestOptions) super.placeholder(value);
  }


  @Override
  public AppRequestOptions priority(Priority priority)
  {
    return (AppRequestOptions) super.priority(priority);
  }


  @Override
  public <Y> AppRequestOptions set(Option<Y> option, Y value)
  {
    // The value's type is tied to the option's type parameter, so the compiler rejects a
    // mismatched pair.
    return (AppRequestOptions) super.set(option, value);
  }


  @Override
  public AppRequestOptions signature(Key key)
  {
    return (AppRequestOptions) super.signature(key);
  }


  @Override
  public AppRequestOptions skipMemoryCache(boolean flag)
  {
    // true makes the request bypass Glide's memory cache.
    return (AppRequestOptions) super.skipMemoryCache(flag);
  }


  /**
   * Behaves like apply(other) but is declared to return AppRequestOptions.
   */
  public AppRequestOptions applyOptions(BaseRequestOptions<?> other)
  {
    return (AppRequestOptions) super.apply(other);
  }
}
