package tr.brirovex.clubpera.manager.api.model;

/**
 * Item type of SocialAdapter, which reads nothing from it.
 */
public class Social {
}
