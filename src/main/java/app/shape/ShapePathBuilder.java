/*
 * Builds a closed outline for a rectangle from four corners and four edges taken from a
 * ShapeModel. A first pass asks each corner treatment for its segment and sets two matrices per
 * position: edgeMatrices place the corner at a rectangle point with a rotation that is a multiple
 * of 90 degrees, and cornerMatrices start at that corner's mapped end. A second pass joins each
 * corner and the edge after it into the output path, diverting some edges into edgePath, which is
 * unioned in at the end. The scratch paths, matrices and arrays are shared across calls, so calls
 * on one instance must not overlap.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import reflect.CornerTreatment;

import app.webkit.support.DelegateHolder;

import java.util.ArrayList;

public final class ShapePathBuilder {
    /**
     * One matrix per position: it places the edge that follows corner i, starting at corner i's
     * mapped end point.
     */
    public final Matrix[] cornerMatrices;
    public final Path cornerPath;
    /**
     * Collects edges that are drawn apart from the main contour; it is unioned into the result
     * after the loop.
     */
    public final Path edgePath;
    public final Matrix[] edgeMatrices;
    /**
     * Filled by the corner treatments on each call; index i is the segment drawn at position i.
     */
    public final ShapeSegment[] edges = new ShapeSegment[4];
    public final Path intersectionPath;
    /**
     * When false, every edge is drawn straight into the output path and no overlap tests run.
     */
    public final boolean shouldIntersect;
    public final float[] tempCoords;
    public final ShapeSegment tempEdge;
    public final float[] tempEdgeCoords;
    public final PointF tempPoint;
    /**
     * A clockwise rectangle of the current bounds, used to cut diverted edges.
     */
    public final Path boundsPath;

    /**
     * Allocates every scratch object once, so repeated calls reuse them.
     */
    public ShapePathBuilder() {
        for (int i = 0; i < 4; i++) {
            this.edges[i] = new ShapeSegment();
        }
        this.edgeMatrices = new Matrix[4];
        this.cornerMatrices = new Matrix[4];
        for (int i2 = 0; i2 < 4; i2++) {
            this.edgeMatrices[i2] = new Matrix();
            this.cornerMatrices[i2] = new Matrix();
        }
        this.tempPoint = new PointF();
        this.edgePath = new Path();
        this.boundsPath = new Path();
        this.tempEdge = new ShapeSegment();
        this.tempCoords = new float[2];
        this.tempEdgeCoords = new float[2];
        this.cornerPath = new Path();
        this.intersectionPath = new Path();
        this.shouldIntersect = true;
    }

    // Intersects the given path with the segment at index i (the given path is modified)
    // and reports whether any overlap remains.
    public final boolean hasEdgeIntersection(Path path, int i) {
        // intersectionPath is shared scratch state and is reset so that only segment i's outline
        // is used. That outline is placed with edgeMatrices[i], so calculatePath must fill those
        // matrices before calling this.
        this.intersectionPath.reset();
        this.edges[i].addToPath(this.edgeMatrices[i], this.intersectionPath);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        this.intersectionPath.computeBounds(bounds, true);
        // The caller's path is overwritten with the intersection. calculatePath passes cornerPath,
        // which it rebuilds for each edge.
        path.op(this.intersectionPath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        return !bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f);
    }

    public final void calculatePath(ShapeModel shapeModel, float volume, RectF bounds, DelegateHolder delegateHolder, Path path) {
        CornerSizeSpec cornerSize;
        // rewind clears the paths but keeps their storage, so a repeated build does not
        // reallocate.
        path.rewind();
        this.edgePath.rewind();
        this.boundsPath.rewind();
        this.boundsPath.addRect(bounds, Path.Direction.CW);
        // The controller is read back below as the ShapeModel, the RectF bounds, the output Path
        // and the DelegateHolder, through its source, observer, config and state fields.
        ModeBoundController modeBoundController = new ModeBoundController(shapeModel, volume, bounds, delegateHolder, path);
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 1:
                    cornerSize = ((ShapeModel) modeBoundController.source).bottomLeftCornerSize;
                    break;
                case 2:
                    cornerSize = ((ShapeModel) modeBoundController.source).bottomRightCornerSize;
                    break;
                case 3:
                    cornerSize = ((ShapeModel) modeBoundController.source).topLeftCornerSize;
                    break;
                default:
                    cornerSize = ((ShapeModel) modeBoundController.source).topRightCornerSize;
                    break;
            }
            CornerTreatment cornerTreatment;
            switch (i) {
                case 1:
                    cornerTreatment = ((ShapeModel) modeBoundController.source).bottomLeftCorner;
                    break;
                case 2:
                    cornerTreatment = ((ShapeModel) modeBoundController.source).bottomRightCorner;
                    break;
                case 3:
                    cornerTreatment = ((ShapeModel) modeBoundController.source).topLeftCorner;
                    break;
                default:
                    cornerTreatment = ((ShapeModel) modeBoundController.source).topRightCorner;
                    break;
            }
            // The corner treatment writes its shape into edges[i], sized from the corner size spec
            // applied to the bounds.
            cornerTreatment.getCornerPath(modeBoundController.volume, cornerSize.getCornerSize((RectF) modeBoundController.observer), this.edges[i]);
            // Position 0 rotates by 90 degrees, 1 by 180, 2 by 270 and 3 by 0, matching the
            // rectangle points chosen below.
            int angle = ((i + 1) % 4) * 90;
            this.edgeMatrices[i].reset();
            // Positions go top-right, bottom-right, bottom-left, top-left, so walking the indices
            // in order traces the rectangle clockwise.
            switch (i) {
                case 1:
                    this.tempPoint.set(((RectF) modeBoundController.observer).right, ((RectF) modeBoundController.observer).bottom);
                    break;
                case 2:
                    this.tempPoint.set(((RectF) modeBoundController.observer).left, ((RectF) modeBoundController.observer).bottom);
                    break;
                case 3:
                    this.tempPoint.set(((RectF) modeBoundController.observer).left, ((RectF) modeBoundController.observer).top);
                    break;
                default:
                    this.tempPoint.set(((RectF) modeBoundController.observer).right, ((RectF) modeBoundController.observer).top);
                    break;
            }
            // Translating after a pre-rotation means the segment is rotated about its own origin
            // first and then moved to the rectangle point.
            this.edgeMatrices[i].setTranslate(this.tempPoint.x, this.tempPoint.y);
            this.edgeMatrices[i].preRotate(angle);
            // The corner's end point is mapped to canvas coordinates, and the edge matrix for this
            // position starts there, so the edge continues from where the corner ends.
            this.tempCoords[0] = this.edges[i].endX;
            this.tempCoords[1] = this.edges[i].endY;
            this.edgeMatrices[i].mapPoints(this.tempCoords);
            this.cornerMatrices[i].reset();
            Matrix matrix = this.cornerMatrices[i];
            float[] coords = this.tempCoords;
            matrix.setTranslate(coords[0], coords[1]);
            this.cornerMatrices[i].preRotate(angle);
        }
        // Every matrix was set in the first pass, so this pass can also look ahead to the next
        // position's start point.
        for (int index = 0; index < 4; index++) {
            this.tempCoords[0] = this.edges[index].startX;
            this.tempCoords[1] = this.edges[index].startY;
            this.edgeMatrices[index].mapPoints(this.tempCoords);
            // The first corner opens the contour; each later corner is joined by a straight line
            // from the previous edge's end to this corner's start.
            if (index == 0) {
                ((Path) modeBoundController.config).moveTo(this.tempCoords[0], this.tempCoords[1]);
            } else {
                ((Path) modeBoundController.config).lineTo(this.tempCoords[0], this.tempCoords[1]);
            }
            this.edges[index].addToPath(this.edgeMatrices[index], (Path) modeBoundController.config);
            // With a DelegateHolder present, the slot is flagged unprocessed and a copy of the
            // segment's operations and matrix is stored. The copies keep later reuse of the shared
            // edges and matrices from changing stored components.
            if (modeBoundController.state != null) {
                ShapeDelegate shapeDelegate = (ShapeDelegate) ((DelegateHolder) modeBoundController.state).delegate;
                shapeDelegate.processed.set(index, false);
                ShapeComponent[] edgeComponents = ((ShapeDelegate) ((DelegateHolder) modeBoundController.state).delegate).edgeComponents;
                // addArc runs before the copy, so whatever it appends is part of the stored
                // operations.
                this.edges[index].addArc(this.edges[index].angle);
                edgeComponents[index] = new ShapeComponentImpl(new ArrayList(this.edges[index].operations), new Matrix(this.edgeMatrices[index]));
            }
            // The modulo wraps position 3 back to 0, so the last edge runs into the first corner.
            int nextIndex = (index + 1) % 4;
            this.tempCoords[0] = this.edges[index].endX;
            this.tempCoords[1] = this.edges[index].endY;
            this.edgeMatrices[index].mapPoints(this.tempCoords);
            this.tempEdgeCoords[0] = this.edges[nextIndex].startX;
            this.tempEdgeCoords[1] = this.edges[nextIndex].startY;
            this.edgeMatrices[nextIndex].mapPoints(this.tempEdgeCoords);
            // The edge length is the gap between this corner's end and the next corner's start,
            // less 0.001 and clamped at 0. For example, ends at (100,0) and (100,40) give 39.999,
            // and touching corners give 0.
            float edgeLength = Math.max(((float) Math.hypot(this.tempCoords[0] - this.tempEdgeCoords[0], this.tempCoords[1] - this.tempEdgeCoords[1])) - 0.001f, 0.0f);
            float centerDistance;
            this.tempCoords[0] = this.edges[index].endX;
            this.tempCoords[1] = this.edges[index].endY;
            this.edgeMatrices[index].mapPoints(this.tempCoords);
            // Positions 1 and 3 are followed by horizontal edges, so the corner end's offset from
            // the center is measured along x. Positions 0 and 2 are followed by vertical edges and
            // use y. For example, bounds 0..200 wide and an end x of 180 give 80.
            if (index == 1 || index == 3) {
                centerDistance = Math.abs(((RectF) modeBoundController.observer).centerX() - this.tempCoords[0]);
            } else {
                centerDistance = Math.abs(((RectF) modeBoundController.observer).centerY() - this.tempCoords[1]);
            }
            // tempEdge is reset before each edge style writes into it, so nothing from the
            // previous edge carries over.
            this.tempEdge.set(0.0f, 0.0f, 270.0f, 0.0f);
            // Positions 0, 1, 2 and 3 take the right, bottom, left and top edge styles, matching
            // the sides between consecutive rectangle points.
            EdgeStyle edgeStyle = index != 1 ? index != 2 ? index != 3 ? ((ShapeModel) modeBoundController.source).rightEdge : ((ShapeModel) modeBoundController.source).topEdge : ((ShapeModel) modeBoundController.source).leftEdge : ((ShapeModel) modeBoundController.source).bottomEdge;
            edgeStyle.getEdgePath(edgeLength, centerDistance, modeBoundController.volume, this.tempEdge);
            this.cornerPath.reset();
            this.tempEdge.addToPath(this.cornerMatrices[index], this.cornerPath);
            // An edge is drawn straight into the contour only when its style needs no intersection
            // and the overlap tests against this corner and the next find none. Otherwise it goes
            // to edgePath.
            if (!this.shouldIntersect || (!edgeStyle.requiresIntersection() && !hasEdgeIntersection(this.cornerPath, index) && !hasEdgeIntersection(this.cornerPath, nextIndex))) {
                this.tempEdge.addToPath(this.cornerMatrices[index], (Path) modeBoundController.config);
            } else {
                // Overlapping edges are collected separately and merged into the result at the end.
                this.cornerPath.op(this.cornerPath, this.boundsPath, Path.Op.DIFFERENCE);
                // The diverted edge starts a new subpath with moveTo, so it is not joined to
                // earlier content in edgePath.
                this.tempCoords[0] = this.tempEdge.startX;
                this.tempCoords[1] = this.tempEdge.startY;
                this.cornerMatrices[index].mapPoints(this.tempCoords);
                this.edgePath.moveTo(this.tempCoords[0], this.tempCoords[1]);
                this.tempEdge.addToPath(this.cornerMatrices[index], this.edgePath);
            }
            // Edge components use flag slots 4 to 7, after the four corner slots, in the same
            // processed set.
            if (modeBoundController.state != null) {
                Matrix cornerMatrix = this.cornerMatrices[index];
                ((ShapeDelegate) ((DelegateHolder) modeBoundController.state).delegate).processed.set(index + 4, false);
                ShapeComponent[] cornerComponents = ((ShapeDelegate) ((DelegateHolder) modeBoundController.state).delegate).cornerComponents;
                this.tempEdge.addArc(this.tempEdge.angle);
                cornerComponents[index] = new ShapeComponentImpl(new ArrayList(this.tempEdge.operations), new Matrix(cornerMatrix));
            }
        }
        // Closing joins the last edge's end back to the first corner's start, completing the
        // contour.
        path.close();
        this.edgePath.close();
        // The union runs only when some edge was diverted, so plain shapes skip the path
        // operation.
        if (!this.edgePath.isEmpty()) {
            path.op(this.edgePath, Path.Op.UNION);
        }
    }
}
