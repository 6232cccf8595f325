/*
 * Describes a shape as four corner treatments, four corner sizes and four edge treatments, held in
 * public mutable fields. The default constructor fills these with Maps corners, zero absolute
 * sizes and default edges. fromAttributes reads two style resource ids and hands them to
 * fromStyle, which reads the ShapeAppearance attributes into a ShapeAttributes builder.
 * getCornerSize turns each size attribute into an absolute or relative size. isRoundedRect tests
 * whether the shape is a plain rectangle with equal Maps corners, and toBuilder copies the fields
 * back into a builder.
 */
package app.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import app.storage.ShapeTreatments;
import builders.ShapeAttributes;
import reflect.CornerTreatment;
import resources.Styleable;

public final class ShapeModel {
  public CornerTreatment topLeftCorner;
  public CornerTreatment topRightCorner;
  public CornerTreatment bottomLeftCorner;
  public CornerTreatment bottomRightCorner;
  public CornerSize topLeftCornerSize;
  public CornerSize topRightCornerSize;
  public CornerSize bottomLeftCornerSize;
  public CornerSize bottomRightCornerSize;
  public EdgeTreatment topEdge;
  public EdgeTreatment rightEdge;
  public EdgeTreatment bottomEdge;
  public EdgeTreatment leftEdge;

  public ShapeModel() {
    this.topLeftCorner = new Maps();
    this.topRightCorner = new Maps();
    this.bottomLeftCorner = new Maps();
    this.bottomRightCorner = new Maps();
    this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
    this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
    this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
    this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
    this.topEdge = ShapeTreatments.createDefault();
    this.rightEdge = ShapeTreatments.createDefault();
    this.bottomEdge = ShapeTreatments.createDefault();
    this.leftEdge = ShapeTreatments.createDefault();
  }

  /**
   * Wraps the context in the nonDefaultDiv theme, then in defaultDiv when it is non-zero, so
   * defaultDiv's values win. Index 0 is the fallback family for every corner, and index 5 the
   * fallback size. For example, setting only index 5 to 8dp gives all four corners that absolute
   * size.
   */
  public static ShapeAttributes fromStyle(
      Context context, int nonDefaultDiv, int defaultDiv, AbsoluteCornerSize defaultCornerSize) {
    Context context2 = new ContextThemeWrapper(context, nonDefaultDiv);
    if (defaultDiv != 0) {
      context2 = new ContextThemeWrapper(context2, defaultDiv);
    }
    TypedArray typedArrayObtainStyledAttributes =
        context2.obtainStyledAttributes(Styleable.ShapeAppearance);
    try {
      int i = typedArrayObtainStyledAttributes.getInt(0, 0);
      // By where each value is stored: index 3 is top-left, 4 top-right, 2 bottom-left and 1
      // bottom-right. Sizes follow the same pattern with indices 8, 9, 7 and 6.
      int i2 = typedArrayObtainStyledAttributes.getInt(3, i);
      int i3 = typedArrayObtainStyledAttributes.getInt(4, i);
      int i4 = typedArrayObtainStyledAttributes.getInt(2, i);
      int i5 = typedArrayObtainStyledAttributes.getInt(1, i);
      CornerSize cornerSize = getCornerSize(typedArrayObtainStyledAttributes, 5, defaultCornerSize);
      CornerSize cornerSize2 = getCornerSize(typedArrayObtainStyledAttributes, 8, cornerSize);
      CornerSize cornerSize3 = getCornerSize(typedArrayObtainStyledAttributes, 9, cornerSize);
      CornerSize cornerSize4 = getCornerSize(typedArrayObtainStyledAttributes, 7, cornerSize);
      CornerSize cornerSize5 = getCornerSize(typedArrayObtainStyledAttributes, 6, cornerSize);
      ShapeAttributes shapeAttributes = new ShapeAttributes(1);
      CornerTreatment topLeftCornerTreatment = ShapeTreatments.createAdapter(i2);
      shapeAttributes.topLeftCorner = topLeftCornerTreatment;
      ShapeAttributes.cornerSizeOf(topLeftCornerTreatment);
      shapeAttributes.topLeftCornerSize = cornerSize2;
      CornerTreatment topRightCornerTreatment = ShapeTreatments.createAdapter(i3);
      shapeAttributes.topRightCorner = topRightCornerTreatment;
      ShapeAttributes.cornerSizeOf(topRightCornerTreatment);
      shapeAttributes.topRightCornerSize = cornerSize3;
      CornerTreatment bottomLeftCornerTreatment = ShapeTreatments.createAdapter(i4);
      shapeAttributes.bottomLeftCorner = bottomLeftCornerTreatment;
      ShapeAttributes.cornerSizeOf(bottomLeftCornerTreatment);
      shapeAttributes.bottomLeftCornerSize = cornerSize4;
      CornerTreatment bottomRightCornerTreatment = ShapeTreatments.createAdapter(i5);
      shapeAttributes.bottomRightCorner = bottomRightCornerTreatment;
      ShapeAttributes.cornerSizeOf(bottomRightCornerTreatment);
      shapeAttributes.bottomRightCornerSize = cornerSize5;
      return shapeAttributes;
    } finally {
      typedArrayObtainStyledAttributes.recycle();
    }
  }

  /**
   * Both resource ids default to 0. The array is recycled before fromStyle runs, and the default
   * corner size passed along is an absolute 0.
   */
  public static ShapeAttributes fromAttributes(
      Context context,
      AttributeSet attrs,
      int defAttrStyle,
      int defAttrRes) {
    AbsoluteCornerSize dimensionPixelSize = new AbsoluteCornerSize(0);
    TypedArray a =
        context.obtainStyledAttributes(attrs, Styleable.MaterialShape, defAttrStyle, defAttrRes);
    int resourceId = a.getResourceId(0, 0);
    int resourceId2 = a.getResourceId(1, 0);
    a.recycle();
    return fromStyle(context, resourceId, resourceId2, dimensionPixelSize);
  }

  /**
   * Type 5 is TypedValue.TYPE_DIMENSION, converted to whole pixels, where a non-zero dimension
   * rounds to at least 1px. Type 6 is TYPE_FRACTION, read against base 1, so "50%" gives 0.5. An
   * absent value or any other type returns defaultValue.
   */
  public static CornerSize getCornerSize(
      TypedArray a, int index, CornerSize defaultValue) {
    TypedValue peekValue = a.peekValue(index);
    if (peekValue == null) {
      return defaultValue;
    }
    int i = peekValue.type;
    if (i == 5) {
      return new AbsoluteCornerSize(
          TypedValue.complexToDimensionPixelSize(
              peekValue.data, a.getResources().getDisplayMetrics()));
    }
    if (i == 6) {
      return new RelativeCornerSize(peekValue.getFraction(1.0f, 1.0f));
    }
    return defaultValue;
  }

  /**
   * Edges must be exactly the EdgeTreatment class, so subclasses fail that test, while corners
   * only need to be Maps instances. All four sizes must resolve to the identical float for these
   * bounds.
   */
  public final boolean isRoundedRect(RectF bounds) {
    boolean defaultEdges =
        this.leftEdge.getClass().equals(EdgeTreatment.class)
            && this.rightEdge.getClass().equals(EdgeTreatment.class)
            && this.topEdge.getClass().equals(EdgeTreatment.class)
            && this.bottomEdge.getClass().equals(EdgeTreatment.class);
    float value = this.topLeftCornerSize.getSize(bounds);
    boolean sameSize =
        this.topRightCornerSize.getSize(bounds) == value
            && this.bottomRightCornerSize.getSize(bounds) == value
            && this.bottomLeftCornerSize.getSize(bounds) == value;
    boolean roundedCorners =
        (this.topRightCorner instanceof Maps)
            && (this.topLeftCorner instanceof Maps)
            && (this.bottomLeftCorner instanceof Maps)
            && (this.bottomRightCorner instanceof Maps);
    return defaultEdges && sameSize && roundedCorners;
  }

  /**
   * The defaults set first are all overwritten. The builder receives this model's own treatment
   * and size objects by reference, so changing one of those objects affects both.
   */
  public final ShapeAttributes toBuilder() {
    ShapeAttributes shapeAttributes = new ShapeAttributes();
    shapeAttributes.topLeftCorner = new Maps();
    shapeAttributes.topRightCorner = new Maps();
    shapeAttributes.bottomLeftCorner = new Maps();
    shapeAttributes.bottomRightCorner = new Maps();
    shapeAttributes.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
    shapeAttributes.topRightCornerSize = new AbsoluteCornerSize(0.0f);
    shapeAttributes.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
    shapeAttributes.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
    shapeAttributes.topEdge = ShapeTreatments.createDefault();
    shapeAttributes.rightEdge = ShapeTreatments.createDefault();
    shapeAttributes.bottomEdge = ShapeTreatments.createDefault();
    shapeAttributes.topLeftCorner = this.topLeftCorner;
    shapeAttributes.topRightCorner = this.topRightCorner;
    shapeAttributes.bottomLeftCorner = this.bottomLeftCorner;
    shapeAttributes.bottomRightCorner = this.bottomRightCorner;
    shapeAttributes.topLeftCornerSize = this.topLeftCornerSize;
    shapeAttributes.topRightCornerSize = this.topRightCornerSize;
    shapeAttributes.bottomLeftCornerSize = this.bottomLeftCornerSize;
    shapeAttributes.bottomRightCornerSize = this.bottomRightCornerSize;
    shapeAttributes.topEdge = this.topEdge;
    shapeAttributes.rightEdge = this.rightEdge;
    shapeAttributes.bottomEdge = this.bottomEdge;
    shapeAttributes.leftEdge = this.leftEdge;
    return shapeAttributes;
  }

  /**
   * Leaves every corner, size and edge field null. Callers must assign them before isRoundedRect
   * or toBuilder.
   */
  public ShapeModel(int unused) {
  }
}
