package com.midevex.walldualphotoframes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * The frame editor: two photos under the chosen frame, with a line of text over them; what
 * captureLayout shows is what is saved.
 */
public class FrameActivity extends Activity {

	/**
	 * Set once in onCreate from the display's pixel size. halfScreenHeight rounds down, so 1281
	 * gives 640.
	 */
	int screenWidth, screenHeight, halfScreenHeight;

	// The frame list shown by the frame chooser, the same one FramesGallery shows.
	int[] frameBitmapIds = FramesGallery.frameIds, frameResourceIds = FramesGallery.frameIds;

	// Which photo slot (1 or 2) the next picked or captured photo fills.
	static int selectedSlot;

	// 1 when the gallery is opened from the after-save dialog's link or first image, else 0.
	static int galleryMode;

	ProgressBar progressBar;

	RelativeLayout captureLayout, overlayParent;

	ImageView frameView, firstImageView, secondImageView;

	View overlayView;

	TextView overlayText, previewText;

	// The camera writes here, outside the save folder, so the gallery does not list it.
	File imageFile;

	/**
	 * onActivityResult reads camera photos (codes 1888 and 1889) from here. It must point at
	 * imageFile before the camera returns.
	 */
	Uri imageUri;

	AlertDialog pickerDialog, sourceDialog;

	// 1 and 2 once the first and second photo are in.
	int firstPick, secondPick;

	// Each photo under the ten effects, in EffectsLoadTask's order; null until it has run.
	Bitmap[] firstEffects, secondEffects;

	Context dialogContext;

	String textValue;

	/**
	 * textSize is in sp, the unit setTextSize(float) takes; sizeProgress starts equal to it.
	 */
	int textSize, textColor, sizeProgress;

	SharedPreferences prefs;

	SharedPreferences.Editor prefsEditor;

	LinearLayout optionsLayout, textOptionBox, sizeOptionBox, colorOptionBox, styleOptionBox;

	ImageView textButton, sizeButton, colorButton, styleButton;

	// The font list, which the text dialog's style button shows.
	Dialog fontDialog;

	Typeface typeface0, typeface1, typeface2, typeface3, typeface4, typeface5, typeface6, typeface7,
			typeface8, typeface9, typeface10, typeface11, typeface12, typeface13, typeface14;

	File saveDir, savedFile;

	Animation blinkAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		halfScreenHeight = screenHeight / 2;
		dialogContext = this;
		saveDir = saveFolder();
		saveDir.mkdirs();
		// This is the root of external storage, not saveDir, so a camera shot never appears in the
		// saved list.
		imageFile = new File(Environment.getExternalStorageDirectory(), "dualframe_camera.jpg");
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		captureLayout = (RelativeLayout) findViewById(R.id.captureLayout);
		overlayParent = (RelativeLayout) findViewById(R.id.overlayParent);
		overlayText = (TextView) findViewById(R.id.overlayText);
		overlayView = findViewById(R.id.overlayView);
		frameView = (ImageView) findViewById(R.id.frameView);
		frameView.setBackgroundResource(AppState.currentFrame);
		firstImageView = (ImageView) findViewById(R.id.firstImage);
		// Each photo has its own listener class with its own static matrix, so dragging one photo
		// never moves the other.
		firstImageView.setOnTouchListener(new ZoomRotateTouchListener());
		secondImageView = (ImageView) findViewById(R.id.secondImage);
		secondImageView.setOnTouchListener(new ZoomRotateTouchListenerAlt());

		// The text on the picture starts as last saved, with the defaults the text dialog reads.
		prefs = getSharedPreferences("frametext", MODE_PRIVATE);
		// Kept open for the whole activity; TextColorListener commits through it.
		prefsEditor = prefs.edit();
		textValue = prefs.getString("text", "Wall Dual Frames");
		textSize = prefs.getInt("size", 18);
		textColor = prefs.getInt("color", Color.BLUE);
		sizeProgress = textSize;
		overlayText.setText(textValue);
		overlayText.setTextSize(textSize);
		overlayText.setTextColor(textColor);

		typeface0 = Typeface.create("sans-serif", Typeface.NORMAL);
		typeface1 = Typeface.create("sans-serif", Typeface.BOLD);
		typeface2 = Typeface.create("sans-serif", Typeface.ITALIC);
		typeface3 = Typeface.create("sans-serif", Typeface.BOLD_ITALIC);
		typeface4 = Typeface.create("serif", Typeface.NORMAL);
		typeface5 = Typeface.create("serif", Typeface.BOLD);
		typeface6 = Typeface.create("serif", Typeface.ITALIC);
		typeface7 = Typeface.create("serif", Typeface.BOLD_ITALIC);
		typeface8 = Typeface.create("monospace", Typeface.NORMAL);
		typeface9 = Typeface.create("monospace", Typeface.BOLD);
		typeface10 = Typeface.create("monospace", Typeface.ITALIC);
		typeface11 = Typeface.create("monospace", Typeface.BOLD_ITALIC);
		typeface12 = Typeface.create("sans-serif-light", Typeface.NORMAL);
		typeface13 = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
		typeface14 = Typeface.create("sans-serif-thin", Typeface.NORMAL);
		ListView fontList = new ListView(this);
		// Fifteen names, as many as the typefaces made above.
		fontList.setAdapter(new FontListAdapter(this, new String[] { "Sans", "Sans Bold", "Sans Italic",
				"Sans Bold Italic", "Serif", "Serif Bold", "Serif Italic", "Serif Bold Italic", "Mono",
				"Mono Bold", "Mono Italic", "Mono Bold Italic", "Sans Light", "Sans Condensed", "Sans Thin" }));
		fontList.setOnItemClickListener(new FontItemClickListener(this));
		fontDialog = new Dialog(this);
		fontDialog.setTitle("Choose font");
		fontDialog.setContentView(fontList);

		// Fades from 0 to 1 over 500 ms and back again, repeating until the animation is cleared.
		blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
		blinkAnimation.setDuration(500);
		blinkAnimation.setRepeatMode(Animation.REVERSE);
		blinkAnimation.setRepeatCount(Animation.INFINITE);

		findViewById(R.id.frameButton).setOnClickListener(new FrameChooserListener(this));
		findViewById(R.id.photo1Button).setOnClickListener(new FramePickerClickListener(this));
		findViewById(R.id.photo2Button).setOnClickListener(new SecondFramePickerClickListener(this));
		findViewById(R.id.effectsButton).setOnClickListener(new EffectsClickListener(this));
		findViewById(R.id.textButton).setOnClickListener(new TextSettingsDialogListener(this));
		findViewById(R.id.saveButton).setOnClickListener(new SaveTaskStartListener(this));
	}

	/**
	 * Request codes 0 and 1 carry a picked image's Uri, 1888 and 1889 mean the camera wrote
	 * imageFile; selectedSlot tells which photo it is.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture leaves the slot and its flags untouched.
		if (resultCode != RESULT_OK) {
			return;
		}
		// The camera returns no data (it may be null), so its photo is read from imageUri instead
		// of the result.
		Uri uri = (requestCode == 0 || requestCode == 1) ? data.getData() : imageUri;
		// selectedSlot is static. Any value other than 1 fills the second slot.
		ImageView photoView = (selectedSlot == 1) ? firstImageView : secondImageView;
		Bitmap bitmap;
		try {
			// The views must already be laid out. A width or height of 0 makes the integer
			// division in decodePhoto throw ArithmeticException.
			bitmap = decodePhoto(uri, photoView.getWidth(), photoView.getHeight());
		} catch (IOException e) {
			// A Uri that cannot be opened throws FileNotFoundException, an IOException, so it ends
			// here too.
			Toast.makeText(getApplicationContext(), "image not found", Toast.LENGTH_SHORT).show();
			return;
		}
		photoView.setImageBitmap(bitmap);
		if (selectedSlot == 1) {
			AppState.firstBitmap = bitmap;
			firstPick = 1;
		} else {
			AppState.secondBitmap = bitmap;
			secondPick = 2;
		}
		// Every new photo makes the effects again, for both photos.
		if (firstPick == 1 && secondPick == 2) {
			// Cleared first, so anything waiting on the effects sees null until the new set is
			// ready.
			firstEffects = null;
			new EffectsLoadTask(this).execute();
		}
	}

	// Decodes the image subsampled near the view's size, then scales it to cover the view.
	private Bitmap decodePhoto(Uri uri, int width, int height) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass reads only the size and allocates no pixels.
		options.inJustDecodeBounds = true;
		InputStream in = getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(in, null, options);
		// The bounds pass used up the stream, so the image is opened a second time for the real
		// decode.
		in.close();
		// A 4000x3000 image for a 1000x800 view gives min(4, 3) = 3. The decoder rounds this down
		// to a power of two, here 2. It is never below 1.
		options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
		options.inJustDecodeBounds = false;
		in = getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		// decodeStream returns null for data it cannot read. Throwing lets the caller's toast
		// handle it like a missing file.
		if (bitmap == null) {
			throw new IOException("not an image: " + uri);
		}
		// The larger factor makes both sides cover the view. Fitting 1000x750 into 1000x800 gives
		// max(1.0, 1.067), so the result is 1067x800.
		float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
	}

	// The folder pictures are saved into, which GalleryActivity lists.
	static File saveFolder() {
		return new File(Environment.getExternalStorageDirectory(), "WallDualPhotoFrames");
	}

	static void scanFile(Context context, File file) {
		// Adds the file to the media store so other apps list it; the type is always JPEG.
		MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, new String[] { "image/jpeg" }, null);
	}

	// The text color picker, starting from the current text color.
	static void showTextColorPicker(FrameActivity activity) {
		new ColorPickerDialog(activity.dialogContext, activity.textColor, new TextColorListener(activity)).show();
	}

	/*********************************** Effects: each returns a new bitmap of the same size ***********/

	private static int[] pixelsOf(Bitmap src) {
		// One ARGB int per pixel, so a 1000x1000 bitmap takes 4 MB here and as much again in the
		// result.
		int[] pixels = new int[src.getWidth() * src.getHeight()];
		src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return pixels;
	}

	private static Bitmap bitmapOf(Bitmap src, int[] pixels) {
		// The result is always ARGB_8888, whatever the source config, and the source is left
		// unchanged.
		return Bitmap.createBitmap(pixels, src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
	}

	private static int clamp(double value) {
		// Clamps and then truncates, so 255.9 gives 255 and -3 gives 0.
		return (int) Math.max(0, Math.min(255, value));
	}

	private static int grey(int pixel) {
		// The weights sum to 1, so grey stays within 0..255. (100, 150, 200) gives 29.9 + 88.05 +
		// 22.8 = 140.75, cut to 140.
		return (int) (0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel));
	}

	Bitmap GreyScale(Bitmap src) {
		int[] pixels = pixelsOf(src);
		for (int i = 0; i < pixels.length; i++) {
			int grey = grey(pixels[i]);
			pixels[i] = Color.argb(Color.alpha(pixels[i]), grey, grey, grey);
		}
		return bitmapOf(src, pixels);
	}

	static Bitmap Invert(Bitmap src) {
		int[] pixels = pixelsOf(src);
		for (int i = 0; i < pixels.length; i++) {
			// XOR flips only the color bits and keeps alpha, so (100, 150, 200) becomes (155, 105,
			// 55).
			pixels[i] = pixels[i] ^ 0x00FFFFFF;
		}
		return bitmapOf(src, pixels);
	}

	// Scales each channel by its factor.
	static Bitmap ColorFilter(Bitmap src, double red, double green, double blue) {
		int[] pixels = pixelsOf(src);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			// Large factors are clamped: blue 200 times 200 gives 255.
			pixels[i] = Color.argb(Color.alpha(p), clamp(Color.red(p) * red), clamp(Color.green(p) * green), clamp(Color.blue(p) * blue));
		}
		return bitmapOf(src, pixels);
	}

	// Grey, then each channel raised by depth times its weight.
	static Bitmap SepiaToneRed(Bitmap src, int depth, double red, double green, double blue) {
		int[] pixels = pixelsOf(src);
		for (int i = 0; i < pixels.length; i++) {
			int grey = grey(pixels[i]);
			// Grey 140 with depth 10 and weights (10, 10, 0) gives (240, 240, 140).
			pixels[i] = Color.argb(Color.alpha(pixels[i]), clamp(grey + depth * red), clamp(grey + depth * green), clamp(grey + depth * blue));
		}
		return bitmapOf(src, pixels);
	}

	static Bitmap Brightness(Bitmap src, int value) {
		int[] pixels = pixelsOf(src);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			// A negative value darkens; each channel stops at 0 or 255.
			pixels[i] = Color.argb(Color.alpha(p), clamp(Color.red(p) + value), clamp(Color.green(p) + value), clamp(Color.blue(p) + value));
		}
		return bitmapOf(src, pixels);
	}

	// Spreads each channel from the middle grey by ((100 + value) / 100) squared.
	static Bitmap Contrast(Bitmap src, double value) {
		// A value of 100 gives 4, 0 gives 1, and -100 gives 0, which turns everything grey 128.
		// Red 100 becomes (100 - 128) * 4 + 128 = 16.
		double contrast = Math.pow((100 + value) / 100, 2);
		int[] pixels = pixelsOf(src);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			pixels[i] = Color.argb(Color.alpha(p), clamp((Color.red(p) - 128) * contrast + 128),
					clamp((Color.green(p) - 128) * contrast + 128), clamp((Color.blue(p) - 128) * contrast + 128));
		}
		return bitmapOf(src, pixels);
	}

	// Random noise: each pixel lighter or darker by up to 50.
	static Bitmap applyFleaEffect(Bitmap src) {
		Random random = new Random();
		int[] pixels = pixelsOf(src);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			// nextInt(101) gives 0..100, so the noise is -50..50, the same for all three channels.
			int noise = random.nextInt(101) - 50;
			pixels[i] = Color.argb(Color.alpha(p), clamp(Color.red(p) + noise), clamp(Color.green(p) + noise), clamp(Color.blue(p) + noise));
		}
		return bitmapOf(src, pixels);
	}

	// Random white flakes on about one pixel in twenty.
	static Bitmap SnowEffect(Bitmap src) {
		Random random = new Random();
		int[] pixels = pixelsOf(src);
		for (int i = 0; i < pixels.length; i++) {
			// One pixel in 20, about 500 in 10,000. The OR makes the pixel white and keeps its
			// alpha.
			if (random.nextInt(20) == 0) {
				pixels[i] = pixels[i] | 0x00FFFFFF;
			}
		}
		return bitmapOf(src, pixels);
	}

	// Moves each channel away from the pixel's grey by the level.
	static Bitmap Saturation(Bitmap src, int level) {
		int[] pixels = pixelsOf(src);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			int grey = grey(p);
			// Level 1 keeps the pixel, 0 makes it grey, and above 1 it saturates. (100, 150, 200)
			// has grey 140, so level 3 gives (20, 170, 255).
			pixels[i] = Color.argb(Color.alpha(p), clamp(grey + (Color.red(p) - grey) * level),
					clamp(grey + (Color.green(p) - grey) * level), clamp(grey + (Color.blue(p) - grey) * level));
		}
		return bitmapOf(src, pixels);
	}
}
