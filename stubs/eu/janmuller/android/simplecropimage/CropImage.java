/*
 * Stand-in for the image cropper library, written from the app's calls alone. It takes the
 * image as JPEG bytes under "BITMAP" and the proportion under "aspectX" and "aspectY", shows the
 * largest rectangle of that proportion centred in the image, and returns it in the image's
 * pixels as a Rect under "rect-tag" with RESULT_OK, or RESULT_CANCELED.
 */
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CropImage extends Activity implements View.OnClickListener {

	private Rect cropRect;
	private Button cropButton;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent intent = getIntent();
		final byte[] jpeg = intent.getByteArrayExtra("BITMAP");
		final Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length)
				.copy(Bitmap.Config.ARGB_8888, true);
		final int aspectX = intent.getIntExtra("aspectX", 1);
		final int aspectY = intent.getIntExtra("aspectY", 1);

		// The largest aspectX:aspectY rectangle that fits, centred.
		int width = image.getWidth();
		int height = width * aspectY / aspectX;
		if (height > image.getHeight()) {
			height = image.getHeight();
			width = height * aspectX / aspectY;
		}
		final int left = (image.getWidth() - width) / 2;
		final int top = (image.getHeight() - height) / 2;
		// The rectangle is fixed in this stub, unlike the library's cropper, where the user can
		// move and resize the crop area before confirming.
		cropRect = new Rect(left, top, left + width, top + height);

		final Paint outline = new Paint();
		outline.setStyle(Paint.Style.STROKE);
		outline.setStrokeWidth(4);
		outline.setColor(Color.WHITE);
		new Canvas(image).drawRect(cropRect, outline);
		final ImageView imageView = new ImageView(this);
		imageView.setImageBitmap(image);

		final LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(imageView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		cropButton = new Button(this);
		cropButton.setText("Crop");
		cropButton.setOnClickListener(this);
		layout.addView(cropButton);
		final Button cancelButton = new Button(this);
		cancelButton.setText("Cancel");
		cancelButton.setOnClickListener(this);
		layout.addView(cancelButton);
		setContentView(layout);
	}

	@Override
	public void onClick(final View v) {
		if (v == cropButton) {
			setResult(RESULT_OK, new Intent().putExtra("rect-tag", cropRect));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
