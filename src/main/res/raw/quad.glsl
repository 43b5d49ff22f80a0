// Full-screen quad: texture coordinates follow the position.
attribute vec2 p;
varying vec2 t;
void main() {
    gl_Position = vec4(p, 0.0, 1.0);
    t = p * 0.5 + 0.5;
}
