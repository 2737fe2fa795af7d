/*
 * An immutable integer point that converts to a ZXing ResultPoint and prints as "<x y>", e.g. "<3
 * 4>".
 */
package scan.point;

import com.google.zxing.ResultPoint;

public final class ScanPoint {
    public final int pointX;
    public final int pointY;

    public ScanPoint(int x, int y){
        this.pointX = x;
        this.pointY = y;
    }

    public final ResultPoint toResultPoint(){
        // The int coordinates widen to ResultPoint's float coordinates, e.g. (3, 4) becomes (3.0,
        // 4.0).
        return new ResultPoint(pointX, pointY);
    }

    @Override
    public final String toString(){
        return "<" + pointX + " " + pointY + ">";
    }
}
