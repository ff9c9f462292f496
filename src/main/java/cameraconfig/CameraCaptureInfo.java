package cameraconfig;

/** Stand-in for the camera library's capture result info that travels with an image. */
public class CameraCaptureInfo {
}
