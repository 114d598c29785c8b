/*
 * Keeps the Java-side state of a map marker and mirrors it to a native marker. Setters update the
 * fields and, when a value actually changes, pass a task carrying the new value to post.
 * prepareNative creates the native marker from all the fields, and releaseNative removes it. A
 * positive duration makes the marker address the native side through that value instead of
 * nativeId, and some calls are skipped in that case. Screen-rect and bounds queries wait up to 800
 * ms for a posted task unless they run on the render thread.
 */
package com.didi.hawaii.mapsdkv2.core.marker;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import com.didi.hawaii.mapsdkv2.core.Annotations;
import com.didi.hawaii.mapsdkv2.core.BaseOverlay;
import com.didi.hawaii.mapsdkv2.core.Icon;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.NativeBridge;
import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.hawaii.mapsdkv2.core.Positioning;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Annotations.Entity(name = "Marker")
public class Marker extends Overlay
{
  @NonNull private static final String TAG = "GLMarker";
  /**
   * Cached screen rectangle, guarded by its own monitor. applyVisibility and getRect write it, and
   * on the render thread getRect returns this shared instance itself.
   */
  private final RectF rect = new RectF();
  /**
   * Scratch buffer filled by getMarkerRect, then passed to RectF.set in left, top, right, bottom
   * order.
   */
  final float[] rectValues = new float[4];

  /**
   * When positive, used in place of nativeId for visibility and removal; alpha changes and rect
   * refreshes are then skipped.
   */
  long duration;
  boolean clickable;
  boolean hasBounds = false;
  LatLngBounds bounds;
  @Annotations.Attribute(name = "center") final Positioning.Coordinate center; // 坐标
  @Annotations.Attribute(name = "texture")
  @Nullable
  Icon icon;
  @Annotations.Attribute(name = "angle") float rotation; // 角度
  @Annotations.Attribute(name = "offset_x") protected float offsetX; // x 偏移
  @Annotations.Attribute(name = "offset_y") protected float offsetY; // y 偏移
  @Annotations.Attribute(name = "anchor_x") float anchorX; // 中心点x
  @Annotations.Attribute(name = "anchor_y") float anchorY; // 中心点y
  @Annotations.Attribute(name = "scale_x") float scaleX; // 水平缩放
  @Annotations.Attribute(name = "scale_y") float scaleY; // 垂直缩放
  boolean flipped; // 是否反转旋转角度
  boolean visible;
  boolean fixed;
  boolean pinned;
  int width; // 宽度
  int height; // 高度
  /**
   * Filled from the options' stickyFlag and sent to addMarker with the other flags.
   */
  boolean removable;

  /**
   * Builder read once by applyMarkerOptions. Defaults are a centred anchor (0.5, 0.5), unit scale,
   * zero offset and size, fixed and visible on, pinned off.
   */
  public static final class MarkerOptions extends BaseOverlay.OverlayOptions {
    double lat; // 坐标
    double lng;
    float anchorX = 0.5f;
    float anchorY = 0.5f;
    float scaleX = 1f;
    float scaleY = 1f;
    float offsetX = 0f;
    float offsetY = 0f;
    float rotation;
    boolean flat;
    boolean stickyFlag;
    int width = 0;
    int height = 0;
    @Nullable Icon icon;
    boolean clickable;
    boolean fixed = true;
    boolean visibleFlag = true;
    boolean pinned = false;
    /**
     * Private, yet the enclosing Marker reads it in applyMarkerOptions because nested-class
     * members share access.
     */
    private long duration;
    boolean hasBounds = false;
    LatLngBounds bounds;

    public void setHasBounds(boolean hasBounds) {
      this.hasBounds = hasBounds;
    }

    public void setBounds(LatLngBounds mBounds) {
      this.bounds = mBounds;
    }

    public void setLatLng(double lat, double lng) {
      this.lat = lat;
      this.lng = lng;
    }

    /**
     * Set the texture of the {@code Marker}.
     */
    public void setIcon(@Nullable Icon icon) {
      this.icon = icon;
    }

    public void setAnchor(float x, float y) {
      this.anchorX = x;
      this.anchorY = y;
    }

    public void setScale(float scaleX, float scaleY) {
      this.scaleX = scaleX;
      this.scaleY = scaleY;
    }

    public void setOffset(float offsetX, float offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
    }

    public void setRotation(float rotation) {
      this.rotation = rotation;
    }

    public void setFlat(boolean flat) {
      this.flat = flat;
    }

    public void setStickyFlag(boolean stickyFlag) {
      this.stickyFlag = stickyFlag;
    }

    public void setClickable(boolean clickable) {
      this.clickable = clickable;
    }

    public void setFixedEnabled(boolean enabled) {
      this.fixed = enabled;
    }

    public void setVisibleFlag(boolean visible) {
      this.visibleFlag = visible;
    }

    public void setPinned(boolean pinned) {
      this.pinned = pinned;
    }

    public void setDuration(long duration) {
      this.duration = duration;
    }
  }

  public Marker(@NonNull MapContext mapContext, @NonNull MarkerOptions option)
  {
    super(mapContext, option);
    // center is final, so it is created once here and only mutated through set, both here and in
    // later applyOptions calls.
    center =
        new Positioning.Coordinate();
    applyMarkerOptions(option);
  }

  /**
   * Copies every option into the fields without posting anything. flat becomes flipped, and
   * rotation is copied raw, without the 360 - r mirroring that setRotation applies. shown and
   * visible both take visibleFlag.
   */
  private void applyMarkerOptions(@NonNull MarkerOptions option) {
    center.set(option.lat, option.lng);
    icon = option.icon;
    anchorX = option.anchorX;
    anchorY = option.anchorY;
    scaleX = option.scaleX;
    scaleY = option.scaleY;
    offsetX = option.offsetX;
    offsetY = option.offsetY;
    rotation = option.rotation;
    flipped = option.flat;
    clickable = option.clickable;
    removable = option.stickyFlag;
    fixed = option.fixed;
    pinned = option.pinned;
    shown = visible = option.visibleFlag;
    hasBounds = option.hasBounds;
    bounds = option.bounds;
    duration = option.duration;
  }

  /**
   * Unlike the single-value setters, this posts one RequestTask with the whole option set and does
   * no change check. Options of another type reach only the base class.
   */
  @Override public void applyOptions(BaseOverlay.OverlayOptions options)
  {
    super.applyOptions(options);
    if (options instanceof MarkerOptions) {
      MarkerOptions option = (MarkerOptions) options;
      applyMarkerOptions(option);
      post(new RequestTask(this, option));
    }
  }

  public void setOffset(final PointF v) {
    // Posts only when a component differs; v must be non-null.
    if (offsetX != v.x || offsetY != v.y) {
      offsetX = v.x;
      offsetY = v.y;
      post(new OffsetTask(this, v));
    }
  }

  /**
   * Picks the handle the same way releaseNative does: duration when positive, otherwise nativeId.
   */
  @Override protected void setVisibleInternal(boolean v)
  {
    if (duration > 0) {
      nativeBridge.setMarkerVisible(duration, v);
    }else {
      nativeBridge.setMarkerVisible(nativeId, v);
    }
  }

  @Override public void setAlpha(float v) {
    if (duration > 0) {
      return;
    }
    nativeBridge.setMarkerAlpha(nativeId, v);
  }

  /**
   * For a flipped marker the input is mirrored before the change check. For example, 30 is stored
   * and posted as 330, so getRotation returns 330.
   */
  public void setRotation(float rotation) {
    if (this.flipped) {
      rotation = 360 - rotation;
    }
    if (this.rotation != rotation) {
      this.rotation = rotation;
      post(new RotationTask(this, rotation));
    }
  }

  public float getRotation() {
    return rotation;
  }

  public void setScale(PointF v) {
    // Both components are compared, so changing either one posts a ScaleTask with the new pair.
    if (scaleY != v.y || scaleX != v.x) {
      scaleX = v.x;
      scaleY = v.y;
      post(new ScaleTask(this, v));
    }
  }

  public void setPosition(final LatLng v) {
    // A null position or one equal to the current center posts nothing.
    if (v != null && !center.equalsLatLng(v)) {
      center.set(v);
      post(new PositionTask(this, v));
    }
  }

  public void setVisible(boolean visible) {
    // Acts only on a change of the Java-side flag. setVisibleNow bypasses this check.
    if (this.visible != visible) {
      setVisibleNow(visible);
    }
  }

  public void setSize(int dx, int dy) {
    // Ignored while hidden, so width and height keep their old values. A later call with new
    // values after showing compares against those old values.
    if (!visible) {
      return;
    }
    if (this.width != dx || this.height != dy) {
      this.width = dx;
      this.height = dy;
      post(new SizeTask(this, dx, dy));
    }
  }

  public void setPixelPosition(final Point v) {
    // Posts every time and stores nothing, so center and getPosition keep the last lat/lng.
    if (v != null) {
      post(new PixelPositionTask(this, v));
    }
  }

  public LatLng getPosition() {
    return center.toLatLng();
  }

  public float getAnchorX() {
    return anchorX;
  }

  public float getAnchorY() {
    return anchorY;
  }

  public float getScaleX() {
    return scaleX;
  }

  public float getOffsetX() {
    return offsetX;
  }

  public float getOffsetY() {
    return offsetY;
  }

  public float getScaleY() {
    return scaleY;
  }

  public boolean isFlipped() {
    return flipped;
  }

  public boolean isClickable() {
    return clickable;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isFixed() {
    return fixed;
  }

  public boolean isPinned() {
    return pinned;
  }

  public boolean isRemovable() {
    return removable;
  }

  public Icon getIcon() {
    return icon;
  }

  public void setAnchor(float anchorX, float anchorY) {
    if (this.anchorX != anchorX || this.anchorY != anchorY) {
      this.anchorX = anchorX;
      this.anchorY = anchorY;
      // The task carries the current icon's key, or an empty key when there is no icon.
      final String key = icon != null ? icon.getKey() : "";
      post(new AnchorTask(this, key, anchorX, anchorY));
    }
  }

  /**
   * Posts on every call, even with the same icon. A null texture is sent as an empty key.
   */
  public void setIcon(Icon texture) {
    this.icon = texture;
    final String key = texture != null ? texture.getKey() : "";
    post(new IconTask(this, key));
  }

  public void setIconWithBounds(LatLngBounds latLngBounds, Icon icon) {
    // hasBounds stays true afterwards, and the task gets the Icon object rather than its key.
    this.hasBounds = true;
    this.bounds = latLngBounds;
    this.icon = icon;
    post(new BoundsIconTask(this, icon));
  }

  /**
   * Returns the icon height times (1 - anchorY) when cache is true, otherwise times anchorY,
   * truncated by the int cast. With height 40 and anchorY 0.25 that gives 30 or 10. Without an
   * icon it returns 0.
   */
  public int getAnchorOffsetY(boolean cache) {
    if (icon != null) {
      int height = icon.getHeight();
      return cache ? (int)(height * (1 - anchorY)) : (int)(height * anchorY);
    } else {
      return 0;
    }
  }

  @Override public boolean isReady()
  {
    return super.isReady();
  }

  /**
   * When duration is not positive, every current field goes to addMarker, including a z index
   * combined from zIndex and level, and the returned id becomes nativeId.
   */
  @Override protected void prepareNative() {
    super.prepareNative();
    // a positive duration is used directly as the native handle
    if (duration > 0) {
      nativeHandle = (int) duration;
      return;
    }
    nativeId =
        nativeBridge.addMarker(center.getLatitude(), center.getLongitude(),
            icon != null ? icon.getKey() : "", anchorX, anchorY, scaleX,
            scaleY, offsetX, offsetY, width, height, rotation, flipped, clickable, false,
            fixed, pinned, removable, computeZIndex(zIndex, level),
            alpha, shown, hasBounds, bounds);
  }

  @Override protected void releaseNative() {
    super.releaseNative();
    // The id is copied and the field set to -2 before removeMarker runs, so the field never still
    // holds the id being removed. A marker on a duration handle removes that handle.
    int h = duration > 0 ? nativeHandle : nativeId;
    nativeId = -2;
    nativeBridge.removeMarker(h);
  }

  /**
   * Stores the flag and then forwards it to updateVisible, with no change check.
   */
  public void setVisibleNow(boolean visible) {
    this.visible = visible;
    updateVisible(visible);
  }

  /**
   * Blocks the caller up to 800 ms. It returns null when post yields no future, or on timeout,
   * failure or interrupt; an interrupt is re-flagged on the thread.
   */
  @Nullable public LatLngBounds getBounds() {
    final Future<LatLngBounds> future = post(new GetBoundsTask(this));
    if (future != null) {
      try {
        return future.get(800L, TimeUnit.MILLISECONDS);
      }
      catch (InterruptedException e) {
        e.printStackTrace();
        Thread.currentThread().interrupt();
      }
      catch (ExecutionException e) {
        e.printStackTrace();
      }
      catch (TimeoutException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  /**
   * Trace: projected point (100, 200) with ratio 2 gives (200, 400). A 40x60 bitmap with anchor
   * (0.5, 1) and zero offset gives left 180, right 220, top 400, bottom 460. Ratio scales only the
   * point, not the bitmap. A positive offsetY moves the rect up, because it is subtracted.
   */
  public RectF getScreenRect(float ratio) {
    DoublePoint p =
        com.didi.hawaii.mapsdkv2.common.ProjectionUtil
            .toPoint(getPosition(), null);
    Bitmap bitmap = icon.getBitmap();
    RectF rect = new RectF();
    int w, h;
    w = bitmap.getWidth();
    h = bitmap.getHeight();
    float x = (float) p.x * ratio;
    float y = (float) p.y * ratio;
    rect.left = x;
    rect.right = x + w;
    rect.top = y - h;
    rect.bottom = y;
    int anchorPixelW = (int) (w * anchorX);
    int anchorPixelH = (int) (h * anchorY);
    rect.left -= anchorPixelW;
    rect.right -= anchorPixelW;
    rect.top += anchorPixelH;
    rect.bottom += anchorPixelH;
    float offsetX, offsetY;
    offsetX = getOffsetX();
    offsetY = getOffsetY();
    rect.left += offsetX;
    rect.right += offsetX;
    rect.top -= offsetY;
    rect.bottom -= offsetY;

    return rect;
  }

  /**
   * On the render thread it returns the cached rect directly. Elsewhere it posts GetRectTask,
   * waits up to 800 ms, copies the answer into the cache and returns the task's own RectF. It
   * returns null on timeout, failure, interrupt or a null future.
   */
  @Nullable
  public RectF getRect() {
    if (isRenderThread()) {
      synchronized (rect) {
        return rect;
      }
    }else {
      final Future<RectF> future = post(new GetRectTask(this));
      if (future != null) {
        try {
          RectF ret = future.get(800L, TimeUnit.MILLISECONDS);
          synchronized (rect) {
            rect.set(ret);
            return ret;
          }
        }
        catch (InterruptedException e) {
          e.printStackTrace();
          Thread.currentThread().interrupt();
        }
        catch (ExecutionException e) {
          e.printStackTrace();
        }
        catch (TimeoutException e) {
          e.printStackTrace();
        }
      }

      return null;
    }
  }

  /**
   * Skipped for duration markers. Otherwise it reads the native rect into rectValues and copies it
   * into the cache under the rect lock; the visible argument plays no part.
   */
  @Override public void applyVisibility(boolean visible) {
    if (duration > 0) {
      return;
    }
    nativeBridge.getMarkerRect(nativeId, rectValues);
    synchronized (rect) {
      rect.set(rectValues[0], rectValues[1], rectValues[2], rectValues[3]);
    }
  }
}
