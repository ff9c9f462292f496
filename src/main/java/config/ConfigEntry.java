package config;

/**
 * An entry of ConfigRegistry: what CallbackAdapter's no-argument constructor keeps as its delegate.
 */
public class ConfigEntry {
}
