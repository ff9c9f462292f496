package cameraconfig;

/** Stand-in for the camera library's image output configuration (a surface's size and format). */
public interface ImageOutputConfig {
}
