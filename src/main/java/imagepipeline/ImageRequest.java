package imagepipeline;

import imageprocessing.ProcessedImage;

/** Stand-in for the camera library's JPEG conversion input: the image and the JPEG quality. */
public final class ImageRequest {
    public ProcessedImage processedImage;
    public int jpegQuality;

    public ImageRequest(ProcessedImage processedImage, int jpegQuality) {
        this.processedImage = processedImage;
        this.jpegQuality = jpegQuality;
    }
}
