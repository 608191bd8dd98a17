package scarads;

/**
 * Listens to an ad adapter's ads; the app calls none of its callbacks yet.
 */
public interface ScarAdListener {}
