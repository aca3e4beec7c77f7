package helpers;

/**
 * A screen that reports its name to logs and analytics; by default the class's simple name.
 */
public interface ScreenNameProvider {
    String getScreenName();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String getScreenName(ScreenNameProvider provider) {
            return provider.getClass().getSimpleName();
        }
    }
}
