package profiles;

/** How the profile screen is opened: from settings, to manage the profiles. */
public enum ProfileScreenMode {
    Management
}
